/*
 * Wraps an int mode code in a value object whose equality and hash depend only on that code, and
 * keeps a fixed list of six instances for codes 0 to 5.
 */
package unnamed;

import java.util.List;

public final class AfMode {
    public final int value;

    public static final List values;

    public AfMode(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AfMode) {
            AfMode afMode = (AfMode) other;
            if (value == afMode.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "AfMode(value=" + value + ")";
    }

    static {
        // Built once at class load; because equals compares value alone, new AfMode(3) equals the
        // fourth element of this list.
        values = CollectionUtils.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});
    }
}
