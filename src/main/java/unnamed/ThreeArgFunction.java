package unnamed;

/** A Kotlin function of three arguments, (A, B, C) -> R. */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3 {
}
