package unnamed;

/** The update check's result: the relay offers a newer version, by this name. */
public final class UpdateAvailable {
    public final String versionName;

    public UpdateAvailable(String versionName) {
        this.versionName = versionName;
    }
}
