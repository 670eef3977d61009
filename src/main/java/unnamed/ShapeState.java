package unnamed;

/** The shape a NodeElement's node draws. */
public interface ShapeState {
}
