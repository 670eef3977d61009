package unnamed;

/** Marks a read-only persistent map (kotlinx.collections.immutable's PersistentMap). */
public interface ReadOnlyMap {
}
