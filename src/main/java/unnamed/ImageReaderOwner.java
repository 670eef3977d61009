package unnamed;

/** Library internal (no behaviour here): an image reader's lock and closed flag. */
public final class ImageReaderOwner {
    public final Object lock = new Object();
    public boolean closed;
}
