package unnamed;

/** The camera quirks of this device (CameraX DeviceQuirks): none are known here. */
public final class QuirkRegistry {
    private static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public static QuirkRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T getQuirk(Class<T> quirkClass) {
        return null;
    }
}
