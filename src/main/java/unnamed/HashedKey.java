package unnamed;

/** Library internal (no behaviour here): a key whose hashCode MiscUtils folds in. */
public interface HashedKey {
}
