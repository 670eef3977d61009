package unnamed;

/** The indication colors of a NodeElement's node. */
public interface ColorState {
}
