package unnamed;

/** Library internal (no behaviour here): a function handed to CommonHelpers' lazy values. */
public interface ValueConsumer {
}
