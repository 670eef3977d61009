package unnamed;

/** The failure closeResource ends in for a value of no closeable kind. */
public final class UnsupportedTypes {
    private UnsupportedTypes() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
