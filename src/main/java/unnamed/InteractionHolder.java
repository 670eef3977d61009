package unnamed;

/** The interaction source a NodeElement's node reports to. */
public interface InteractionHolder {
}
