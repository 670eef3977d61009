package unnamed;

/** A mutable collection with removal by index, reporting whether it changed. */
public interface MutableCollectionApi {
    boolean removeAtIndex(int index);
}
