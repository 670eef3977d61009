package unnamed;

/** A Kotlin function of one argument, (Int) -> Unit: the download's percentage as it goes. */
public interface ProgressSink extends kotlin.jvm.functions.Function1 {
}
