package unnamed;

/** Images and videos, no MIME filter (PickVisualMedia.ImageAndVideo). */
public final class NonImageSource implements ContentSource {
    public static final NonImageSource INSTANCE = new NonImageSource();

    private NonImageSource() {
    }
}
