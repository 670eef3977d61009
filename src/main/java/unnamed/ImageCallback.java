package unnamed;

/** Library internal (no behaviour here): told that an image reader has an image. */
public interface ImageCallback {
    void onImageAvailable(ImageReaderOwner owner);
}
