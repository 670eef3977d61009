/*
 * Holds a zero default constant; loading the class also calls BitPacker.pack once.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        BitPacker.pack(0, 0, 0, 0, 5);
    }
}
