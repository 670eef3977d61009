package unnamed;

/** Library internal (no behaviour here): a camera control that can go back to its start values. */
public interface Resettable {
    void reset();
}
