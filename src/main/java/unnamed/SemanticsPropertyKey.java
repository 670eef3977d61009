package unnamed;

/** A semantics key under a name: holds Compose's SemanticsPropertyKey, whose merge keeps the parent's value. */
public final class SemanticsPropertyKey {
    public final androidx.compose.ui.semantics.SemanticsPropertyKey<Object> key;

    public SemanticsPropertyKey(String name) {
        this.key = new androidx.compose.ui.semantics.SemanticsPropertyKey<>(name, (parent, child) -> parent);
    }
}
