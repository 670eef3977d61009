package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/** The shutter button's content (a Button's row): the "Scatta" label, ComposeLambdaDispatcher 11. */
public final class ButtonSlots {
    private static final ComposeLambdaDispatcher label = new ComposeLambdaDispatcher(11);

    public static final Function3 content = ComposableLambdaKt.composableLambdaInstance(-1140123456, false,
            (Function3) (row, composer, changed) -> label.invoke(composer, changed));

    private ButtonSlots() {
    }
}
