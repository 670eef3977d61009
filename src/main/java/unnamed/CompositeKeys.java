package unnamed;

import androidx.compose.runtime.Composer;

/** The composition's current key hash, as an int (what Compose's currentCompositeKeyHash gives). */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static int currentHash(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }
}
