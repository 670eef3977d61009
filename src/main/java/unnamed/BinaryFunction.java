package unnamed;

/** A Kotlin function of two arguments, (A, B) -> R. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
