package unnamed;

/** A text layout result (Compose's TextLayoutResult): its paragraphs and the edges of each line. */
public abstract class LayoutResult {
    public ParagraphLayout paragraphs;

    public abstract float lineLeft(int line);

    public abstract float lineRight(int line);
}
