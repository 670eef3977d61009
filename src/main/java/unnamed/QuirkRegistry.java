package unnamed;

/** The camera quirks of this device (CameraX DeviceQuirks): none are known here. */
public final class QuirkRegistry {
    private static final QuirkRegistry INSTANCE = new QuirkRegistry();
    /** The same registry, under the name the copied CameraX code reads it by. */
    public static final QuirkRegistry quirks = INSTANCE;

    public static QuirkRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T getQuirk(Class<T> quirkClass) {
        return null;
    }

    /** The quirk of that class, or null: getQuirk under the used name. */
    public <T> T find(Class<T> quirkClass) {
        return getQuirk(quirkClass);
    }
}
