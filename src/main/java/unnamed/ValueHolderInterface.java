package unnamed;

/** What ValueHolder implements. */
public interface ValueHolderInterface {
}
