package unnamed;

/** An int-keyed map (SparseArrayCompat) as the dump reads it. */
public final class IntSparseMap {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;

    public Object valueAt(int index) {
        return values[index];
    }
}
