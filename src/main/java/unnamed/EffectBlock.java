package unnamed;

/** A SideEffect body, () -> Unit. */
public interface EffectBlock extends kotlin.jvm.functions.Function0 {
}
