package unnamed;

/** The fingerprint manager of API 28 and earlier, which this app's prompt does not use. */
public final class FingerprintHelper {
    public final int kind;

    public FingerprintHelper(int kind) {
        this.kind = kind;
    }
}
