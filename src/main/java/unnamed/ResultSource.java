package unnamed;

/** A lazily computed result that ValueProvider reads. */
public interface ResultSource {
    Object getValue();
}
