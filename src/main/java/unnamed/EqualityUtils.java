package unnamed;

/** Kotlin's value equality, as ValueEquality. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return ValueEquality.areEqual(a, b);
    }
}
