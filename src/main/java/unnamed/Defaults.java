package unnamed;

public abstract class Defaults {
    public static final ValueHolder defaultValue;

    static {
        // ValueHolder.INITIAL is read once, when this class is first initialised.
        var value = ValueHolder.INITIAL;
        defaultValue = value;
    }
}
