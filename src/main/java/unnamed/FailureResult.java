package unnamed;

/** A failed result (Kotlin's Result.Failure): the exception in place of a value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
