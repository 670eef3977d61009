package unnamed;

import kotlin.jvm.functions.Function2;

/** Sets one property of a layout node (its measure policy, locals, key hash or modifier): Compose's setter. */
public final class NodeSetter {
    public final Function2 block;

    public NodeSetter(Function2 block) {
        this.block = block;
    }
}
