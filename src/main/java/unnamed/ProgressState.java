package unnamed;

/** Library internal (no behaviour here): one entry of a ProgressStateSet. */
public interface ProgressState {
}
