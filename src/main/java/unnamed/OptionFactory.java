package unnamed;

/** Library internal (no behaviour here): makes the OptionValue CameraDefaults keeps. */
public final class OptionFactory {
    private OptionFactory() {
    }

    public static OptionValue create(int id) {
        return new OptionValue(id);
    }
}
