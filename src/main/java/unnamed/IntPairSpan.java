/*
 * Offset mapper over two mutable ints that returns every index unchanged, running StringUtils
 * checks only for in-range indices; toString depends on kind.
 */
package unnamed;

/**
 * Identity offset mapping that checks the index against the stored bounds.
 */
public final class IntPairSpan implements SpanMapper {
    public final int kind;

    public IntPairSpan(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public IntPair toPair() {
        return new IntPair(first, second);
    }

    public int first;

    public int second;

    @Override
    public int mapStart(int index) {
        // For example, with second=5, index 3 calls checkedEnd(3, first, 3) and returns 3, while
        // index 9 skips the check and also returns 9.
        if (index >= 0 && index <= second) {
            StringUtils.checkedEnd(index, first, index);
            return index;
        }
        return index;
    }

    @Override
    public int mapEnd(int index) {
        // This mirrors mapStart, with the range running 0..first and the check made against
        // second.
        if (index >= 0 && index <= first) {
            StringUtils.checkedStart(index, second, index);
            return index;
        }
        return index;
    }

    @Override
    public String toString() {
        // Only kind 1 prints the pair, e.g. "<3 7>".
        switch (kind) {
            case 1:
                return "<" + this.first + " " + this.second + ">";
            default:
                return super.toString();
        }
    }

    /**
     * This constructor leaves first and second at 0.
     */
    public IntPairSpan(int kind) {
        this.kind = kind;
    }
}
