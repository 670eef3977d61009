package unnamed;

/** A state cell that a StateHolder refers to (library internal; only the type is used). */
public interface StateCell {
}
