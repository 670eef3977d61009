package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Defaults {
    public static final ValueHolder defaultValue;

    static {
        // ValueHolder.INITIAL is read once, when this class is first initialised.
        var value = ValueHolder.INITIAL;
        defaultValue = value;
    }

    /** androidx.activity.compose's BackHandler. */
    public static void backHandler(boolean enabled, ActionCallback onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** Kotlin's listOf(vararg). */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    /** Kotlin's listOf(one). */
    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }
}
