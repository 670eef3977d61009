package unnamed;

/** The kind of media a picker request asks for (PickVisualMedia.VisualMediaType). */
public interface ContentSource {
}
