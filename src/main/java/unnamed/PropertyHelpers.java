package unnamed;

/** A library helper that SwitchCallback(18) calls; nothing of the app's depends on it. */
public final class PropertyHelpers {
    private PropertyHelpers() {
    }

    public static void configure(PropertyReceiver receiver, int flags) {
    }
}
