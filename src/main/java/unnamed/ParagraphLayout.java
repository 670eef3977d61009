package unnamed;

/** Laid-out paragraphs (Compose's MultiParagraph): offsets and lines by position. */
public interface ParagraphLayout {
    int offsetForPosition(long position);

    int lineForY(float y);
}
