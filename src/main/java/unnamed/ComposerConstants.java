package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, under the name ComposeLambdaDispatcher uses. */
public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerConstants() {
    }
}
