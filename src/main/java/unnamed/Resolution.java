package unnamed;

/** Library internal (no behaviour here): what a Resolver returns. */
public interface Resolution {
}
