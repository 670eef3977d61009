/*
 * Wraps the KClass that Kotlin reflection returns for a Java class in a KClassRef.
 */
package unnamed;

/** kotlin.jvm.internal.Reflection. */
public final class Reflection {
    private Reflection() {
    }

    public static KClassRef getOrCreateKotlinClass(Class type) {
        return new KClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
