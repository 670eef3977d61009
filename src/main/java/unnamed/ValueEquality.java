package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's value equality, for the Java files. */
public final class ValueEquality {
    private ValueEquality() {
    }

    /** A lateinit property read before it was set (Kotlin's throwUninitializedPropertyAccessException). */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's Closeable.closeFinally: closes, adding a failure on closing to cause (if any) as suppressed. */
    public static void closeSuppressed(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's runBlocking on a dispatcher (TimedTaskRunner, a library copy). */
    public static Object blockOn(kotlin.coroutines.CoroutineContext context, TimeoutBlock block) {
        return block.run(context);
    }
}
