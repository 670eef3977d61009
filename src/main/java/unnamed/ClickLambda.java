/*
 * Adapts a no-argument Kotlin function as a click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: a click that runs onClick. */
public final class ClickLambda implements Function0 {
    private final Function0 onClick;

    public ClickLambda(Function0 onClick, int kind) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        // The click function's own return value is dropped, so invoke always yields Unit.
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
