package unnamed;

/** Accessibility actions of API 36: the SDK built against has none, so the caller builds one from the id. */
public final class Api36Actions {
    private Api36Actions() {
    }

    public static Object action() {
        return null;
    }
}
