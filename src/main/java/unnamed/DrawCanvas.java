package unnamed;

/** A drawing surface of the copied Compose graphics code. */
public interface DrawCanvas {
}
