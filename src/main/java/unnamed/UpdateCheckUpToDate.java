package unnamed;

/** The update check's result: this is the newest version. */
public final class UpdateCheckUpToDate {
    public static final UpdateCheckUpToDate INSTANCE = new UpdateCheckUpToDate();

    private UpdateCheckUpToDate() {
    }
}
