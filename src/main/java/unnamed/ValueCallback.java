package unnamed;

/** A Kotlin function of one argument, (T) -> R: the setup screen's callback. */
public interface ValueCallback extends kotlin.jvm.functions.Function1 {
}
