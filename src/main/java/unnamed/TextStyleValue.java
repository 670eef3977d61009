package unnamed;

/** A text style of the copied Compose text code; copies keep no fields. */
public final class TextStyleValue {
    public static final TextStyleValue DEFAULT = new TextStyleValue();

    /** The style with the given fields replaced where mask says so; none are kept here. */
    public static TextStyleValue copy(TextStyleValue style, long color, long fontSize, Object fontWeight, Object fontStyle,
            long letterSpacing, long background, LocaleListValue localeList, int mask) {
        return style;
    }
}
