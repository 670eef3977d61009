package unnamed;

/** The failure CommonHelpers.failIfNotNull ends in for a value that is not null. */
public final class NonNullChecks {
    private NonNullChecks() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
