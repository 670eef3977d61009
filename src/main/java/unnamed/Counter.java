package unnamed;

/** Library internal (no behaviour here): a long the camera control numbers requests with. */
public final class Counter {
    public long value;
}
