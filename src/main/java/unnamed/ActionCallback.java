package unnamed;

/** A Kotlin function of no argument, () -> R, under the name the Java files use. */
public interface ActionCallback extends kotlin.jvm.functions.Function0 {
}
