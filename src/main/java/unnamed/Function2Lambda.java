package unnamed;

/** A Kotlin function of two arguments, (A, B) -> R; also a ComposeBlock (the effects take one). */
public interface Function2Lambda extends ComposeBlock {
}
