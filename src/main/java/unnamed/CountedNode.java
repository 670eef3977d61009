/*
 * Extends VersionedRecord with a mutable integer count that is carried across when the record is
 * copied or re-stamped with a new time.
 */
package unnamed;

public final class CountedNode extends VersionedRecord {
    public int count;

    public CountedNode(long timestamp, int count) {
        super(timestamp);
        this.count = count;
    }

    @Override
    public final void copyFrom(VersionedRecord other) {
        // Casts without checking, so other must be a CountedNode.
        count = ((CountedNode) other).count;
    }

    @Override
    public final VersionedRecord cloneWithTime(long timestamp) {
        return new CountedNode(timestamp, this.count);
    }
}
