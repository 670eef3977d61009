package unnamed;

/** Marks a map that values are looked up in by key (Compose's PersistentCompositionLocalMap). */
public interface ValueLookup {
}
