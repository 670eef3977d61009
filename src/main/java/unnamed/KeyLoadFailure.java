package unnamed;

/** The failed outcome of a keystore lookup (Kotlin's Result.Failure). */
public final class KeyLoadFailure {
    public final Throwable exception;

    public KeyLoadFailure(Throwable exception) {
        this.exception = exception;
    }
}
