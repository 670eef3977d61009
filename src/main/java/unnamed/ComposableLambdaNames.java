package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/*
 * The names ComposableLambda's library kinds (0, 1, 2, 3, 5, 7: Compose internals no job reaches)
 * call: the smallest support that compiles, handing to Compose where a real call fits.
 */

/** A composable content block called with (composer, changed). */
interface ComposeContent {
    void invoke(Composer composer, int changed);
}

/** Kind 0's dialog entry (a library internal). */
final class LongBuilder {
    static void dialogEntry(ActionCallback callback, StateHolder state, ComposeContent content, Composer composer, int changed) {
    }
}

/** The scope kind 1 hands its callback. */
interface ScopeSource {
}

/** Kind 1's remembered callback. */
final class ScopeCallback implements ValueFunction {
    final ScopeSource scope;
    final int kind;

    ScopeCallback(ScopeSource scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.UNIT;
    }
}

/** Kind 1's modifier with a callback. */
final class ModifierOps {
    static Modifier withCallback(Modifier modifier, ValueFunction callback) {
        return modifier;
    }
}

/** ComposeUiNode's constructor under kind 1's name. */
final class NodeFactories {
    static final NodeConstructor defaultFactory = UiNodeFactories.nodeConstructor;
}

/** ComposeUiNode's setters and the box alignment under kind 1's names. */
final class LayoutKeys {
    static final androidx.compose.ui.Alignment defaultAlignment = ContinuationKeys.boxAlignment;
    static final NodeSetter setPolicy = ContinuationKeys.setMeasurePolicy;
    static final NodeSetter setLocals = ContinuationKeys.setLocals;
    static final NodeSetter setKeyHash = ContinuationKeys.setCompositeKeyHash;
    static final NodeSetter setModifier = ContinuationKeys.setModifier;
}

/** Compose's Updater.set under kind 1's name. */
final class Updater {
    static void set(NodeSetter setter, Composer composer, Object value) {
        Updaters.set(setter, composer, value);
    }

    /** Nothing to apply: set already applied the value. */
    static void apply(Composer composer) {
    }
}

/** Kind 2's route and slot. */
interface RouteSource {
}

interface SlotKey {
}

/** Kind 2's fragment (a library internal). */
final class ComposeRouter {
    static void installFragment(RouteSource route, SlotKey slot, ComposeContent content, Composer composer, int changed) {
    }
}

/** Kind 3's node source. */
interface NodeSource {
}

/** Kind 5's scroll state. */
final class ScrollState {
    float value;
}

/** Kind 5's fling conversions. */
interface FlingSpec {
    Object scrollScope = null;

    float reverseIfNeeded(float value);

    long toOffset(float value);

    float toFloat(long offset);

    long performScroll(Object scope, long offset, int source);
}

/** Kind 5's deceleration. */
final class Deceleration {
    FlingSpec spec;
}

/** Kind 7's key. */
interface AnimationKey {
}

/** Kind 7's applier. */
interface NodeApplier {
    void compose(AnimationKey key, ComposeContent content, Composer composer, int changed);
}

/** Kind 7's launched effects. */
final class NodeEffect implements ComposeBlock {
    final TreeNode node;
    final int kind;

    NodeEffect(TreeNode node, Object continuation, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitValue.UNIT;
    }
}
