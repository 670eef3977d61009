/*
 * Reads through to source without copying, shifting each index by fromIndex.
 */
package unnamed;

/** A read-only view of part of an ImmutableList. */
public final class ImmutableSubList extends AbstractListBase {
    public final ImmutableList source;
    public final int fromIndex;
    public final int toIndex;

    public ImmutableSubList(ImmutableList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Object get(int index) {
        // The index is not checked against the size here; with fromIndex 2, index 1 reads source
        // index 3.
        return source.get(fromIndex + index);
    }

    @Override
    public int getSize() {
        return toIndex - fromIndex;
    }
}
