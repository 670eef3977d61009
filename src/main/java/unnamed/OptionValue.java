package unnamed;

/** Library internal (no behaviour here): the option value CameraDefaults keeps. */
public final class OptionValue {
    public final int id;

    public OptionValue(int id) {
        this.id = id;
    }
}
