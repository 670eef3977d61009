package unnamed;

/** A Kotlin function of one argument, (T) -> R, under the name the Java files use. */
public interface ValueFunction extends kotlin.jvm.functions.Function1 {
}
