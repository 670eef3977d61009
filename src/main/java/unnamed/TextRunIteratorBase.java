package unnamed;

/** Library internal (no behaviour here): the cursor-stepping base TextRunIterator extends. */
public abstract class TextRunIteratorBase {
    public abstract int following(int offset);

    public abstract int preceding(int offset);
}
