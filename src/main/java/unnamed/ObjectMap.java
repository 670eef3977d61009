package unnamed;

/** An open-addressed set: keys and 8-per-long control bytes (library internal, DeferredActionRunner kind 16). */
public final class ObjectMap {
    public Object[] keys = new Object[0];
    public long[] metadata = new long[0];

    public void clear() {
        java.util.Arrays.fill(keys, null);
    }
}
