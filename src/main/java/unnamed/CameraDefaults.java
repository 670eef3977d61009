/*
 * Holds one shared option value, created once from 0 at class load.
 */
package unnamed;

public abstract class CameraDefaults {
    public static final OptionValue defaultValue;
    static {
        defaultValue = OptionFactory.create(0);
    }
}
