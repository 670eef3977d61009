package unnamed;

/** Builds the pairs of the translation tables. */
public final class TextFactory {
    private TextFactory() {
    }

    public static LocalizedText create(Object source, Object translation) {
        return new LocalizedText(source, translation);
    }
}
