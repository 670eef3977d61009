package unnamed;

/** The key half of a KeyValuePair; it holds nothing else. */
public final class KeyInfo {
}
