package unnamed;

/** A text style's locale list, built from a list of locales. */
public final class LocaleListValue {
    public final Object locales;

    public LocaleListValue(Object locales, int flags, int mask) {
        this.locales = locales;
    }
}
