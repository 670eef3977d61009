package unnamed;

/** Library internal (no behaviour here): a flags value of an OutputConfig, compared by value. */
public final class Mapping {
    public final long flags;

    public Mapping(long flags) {
        this.flags = flags;
    }

    /** Whether the flags equal the value. */
    public static boolean isValue(long flags, long value) {
        return flags == value;
    }
}
