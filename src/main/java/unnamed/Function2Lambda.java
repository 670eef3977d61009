package unnamed;

/** A Kotlin function of two arguments, (A, B) -> R. */
public interface Function2Lambda extends kotlin.jvm.functions.Function2 {
}
