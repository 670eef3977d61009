/*
 * Builds a shared text style once, at class load, from TextStyleValue.DEFAULT with an empty locale
 * list.
 */
package unnamed;

public abstract class DefaultTextStyles {

    public static final TextStyleValue DEFAULT_STYLE;


    static {
        LocaleListValue emptyLocaleList = new LocaleListValue(LocaleLists.EMPTY, 0, 0);
        DEFAULT_STYLE = TextStyleValue.copy(TextStyleValue.DEFAULT, 0L, 0L, null, null, 0L, 0L, emptyLocaleList, 15204351);
    }
}
