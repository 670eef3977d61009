/*
 * Packs a kind code and up to three captured values into one two-argument block, and invoke
 * dispatches on kind. Most kinds treat the first argument as a Composer and either forward the
 * captures to a composable function or emit UI inline. Kind 5 instead takes a Float scroll target
 * and moves a scroll state. The inline kinds (1, 4 and the default) read changed flags from the
 * second argument and skip their group when nothing changed. They cache objects in the composer's
 * remembered slots, which must be read in the same order on every composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

/**
 * What first, second and third hold depends on kind; invoke casts each to the type its case
 * expects.
 */
public final class ComposableLambda implements ComposeBlock {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The fourth int is not stored; block becomes third, just as in the four-argument constructor.
     */
    public ComposableLambda(Object first, Object second, ComposeBlock block, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = block;
    }

    @Override
    public final Object invoke(Object outer, Object flags) {
        // empty is the sentinel a remembered slot returns before it has ever been written.
        Object empty = Composer.Companion.getEmpty();
        Object unit = UnitValue.UNIT;
        switch (this.kind) {
            case 0: {
                ActionCallback callback = (ActionCallback) this.first;
                StateHolder state = (StateHolder) this.second;
                ComposeContent content = (ComposeContent) this.third;
                Composer composer = (Composer) outer;
                // The flags argument is ignored here; the callee gets a value freshly computed by
                // RecomposeFlags.update.
                LongBuilder.dialogEntry(callback, state, content, composer, RecomposeFlags.update(385));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                ScopeSource scope = (ScopeSource) this.second;
                ComposeContent content = (ComposeContent) this.third;
                Composer composer = (Composer) outer;
                int changed = (Integer) flags;
                // When the low two bits of changed equal 2, the inputs count as unchanged and the
                // group is skipped with skipToGroupEnd; bit 0 is passed on to shouldExecute as
                // well.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The callback is created only while the slot is still empty; scope is not
                    // compared, so a later, different scope does not replace the cached callback.
                    Object callback = composer.rememberedValue();
                    if (callback == empty) {
                        callback = new ScopeCallback(scope, 0);
                        composer.updateRememberedValue(callback);
                    }
                    Modifier tracked = ModifierOps.withCallback(modifier, (ValueFunction) callback);
                    LayoutPolicy policy = BoxLayouts.policy(LayoutKeys.defaultAlignment, true);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = CoreOps.materialize(composer, tracked);
                    // The node is started, then created on first insertion or reused on later
                    // passes. Its policy, locals, key hash and modifier are set before content
                    // runs, so any children that content emits attach under this node until
                    // endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(NodeFactories.defaultFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(LayoutKeys.setPolicy, composer, policy);
                    Updater.set(LayoutKeys.setLocals, composer, locals);
                    Integer boxedKeyHash = keyHash;
                    Updater.set(LayoutKeys.setKeyHash, composer, boxedKeyHash);
                    Updater.apply(composer);
                    Updater.set(LayoutKeys.setModifier, composer, materialized);
                    content.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RouteSource route = (RouteSource) this.first;
                SlotKey slot = (SlotKey) this.second;
                ComposeContent content = (ComposeContent) this.third;
                Composer composer = (Composer) outer;
                ComposeRouter.installFragment(route, slot, content, composer, RecomposeFlags.update(1));
                return unit;
            }
            case 3: {
                Modifier modifier = (Modifier) this.first;
                NodeSource nodeSource = (NodeSource) this.second;
                ComposeContent content = (ComposeContent) this.third;
                Composer composer = (Composer) outer;
                IdGenerator.ComposeAppViewBlock(modifier, nodeSource, content, composer, RecomposeFlags.update(385));
                return unit;
            }
            case 4: {
                ValueFunction onSelect = (ValueFunction) this.first;
                PeerInfo peer = (PeerInfo) this.second;
                ScopeSource scope = (ScopeSource) this.third;
                Composer composer = (Composer) outer;
                int changed = (Integer) flags;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The non-short-circuit | makes both changed checks run every time; each check
                    // reads a slot, so skipping one would shift the slots read after it.
                    boolean invalid = composer.changedInstance(onSelect) | composer.changed(peer);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == empty) {
                        // Only onSelect and peer decide whether a new click action is built; a
                        // changed scope alone keeps the old one.
                        onClick = new CapturedAction(onSelect, peer, scope, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    LogGate.actionButton((ActionCallback) onClick, null, false, null, null, null,
                            ButtonContents.peersExpand, composer, 805306368);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ScrollState state = (ScrollState) this.first;
                FlingSpec spec = (FlingSpec) this.second;
                Deceleration deceleration = (Deceleration) this.third;
                float target = (Float) outer;
                // The distance is target minus the current value. For example, with value 10 and
                // target 30 the delta is 20; if performScroll consumes all of it, value becomes
                // 30. Any part not consumed leaves value short of target.
                long offset = spec.toOffset(spec.reverseIfNeeded(target - state.value));
                FlingSpec inner = deceleration.spec;
                float consumed = spec.reverseIfNeeded(spec.toFloat(inner.performScroll(inner.scrollScope, offset, 1)));
                state.value += consumed;
                return unit;
            }
            case 6: {
                ShapeSource shape = (ShapeSource) this.first;
                Modifier modifier = (Modifier) this.second;
                ComposeBlock block = (ComposeBlock) this.third;
                Composer composer = (Composer) outer;
                LogGate.ColoredCircle(shape, modifier, block, composer, RecomposeFlags.update(9));
                return unit;
            }
            default: {
                TreeNode node = (TreeNode) this.first;
                NodeApplier applier = (NodeApplier) this.second;
                ComposeContent content = (ComposeContent) this.third;
                Composer composer = (Composer) outer;
                int changed = (Integer) flags;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AnimationKey key = node.key;
                    boolean nodeChanged = composer.changed(node);
                    Object firstEffect = composer.rememberedValue();
                    // Each effect is rebuilt when the node changes, and both are launched with
                    // node.key.
                    if (nodeChanged || firstEffect == empty) {
                        firstEffect = new NodeEffect(node, null, 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    Effects.launched((ComposeBlock) firstEffect, composer, key);
                    // changed(node) is called a second time because the second remembered slot
                    // needs its own check, in the same slot order.
                    boolean nodeChangedAgain = composer.changed(node);
                    Object secondEffect = composer.rememberedValue();
                    if (nodeChangedAgain || secondEffect == empty) {
                        secondEffect = new NodeEffect(node, null, 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    Effects.launched((ComposeBlock) secondEffect, composer, key);
                    // The content is composed under the same key, after both effects have been
                    // registered.
                    applier.compose(key, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ComposableLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
