package unnamed;

/** String concatenations of the compiled Kotlin templates. */
public final class StringJoin {
    private StringJoin() {
    }

    /** The prefix followed by the number: (7, "tipo: ") gives "tipo: 7". */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
