package unnamed;

/** Images only (PickVisualMedia.ImageOnly). */
public final class ImageSource implements ContentSource {
    public static final ImageSource INSTANCE = new ImageSource();

    private ImageSource() {
    }
}
