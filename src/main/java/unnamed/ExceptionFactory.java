package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's outlined "set the node's key hash": remembers it and sets it on the node. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter.block);
    }
}
