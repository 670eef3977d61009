package unnamed;

/** A failed Kotlin Result (Result.Failure): the exception in place of the value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
