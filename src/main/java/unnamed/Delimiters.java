/*
 * Holds shared string constants; doubleNewline joins two newline values around a line feed.
 */
package unnamed;

public abstract class Delimiters {
    public static final String newline = TextUtil.format(10, "H");
    public static final String doubleNewline = newline + "\n" + newline;
}
