package unnamed;

/** The update check's result: the relay could not be asked, or its answer could not be read. */
public final class UpdateCheckFailed {
    public static final UpdateCheckFailed INSTANCE = new UpdateCheckFailed();

    private UpdateCheckFailed() {
    }
}
