package unnamed;

/** Library internal (no behaviour here): a state record stamped with the time it was made. */
public abstract class VersionedRecord {
    public final long timestamp;

    protected VersionedRecord(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract void copyFrom(VersionedRecord other);

    public abstract VersionedRecord cloneWithTime(long timestamp);
}
