package unnamed;

/** A Kotlin function of two arguments, (A, B) -> R: composable and suspend lambdas. */
public interface ComposeBlock extends kotlin.jvm.functions.Function2 {
}
