package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the layout node a Column or Box emits (Compose's ComposeUiNode constructor). */
public final class NodeConstructor implements Function0 {
    private final Function0 make;

    public NodeConstructor(Function0 make) {
        this.make = make;
    }

    @Override
    public Object invoke() {
        return make.invoke();
    }
}
