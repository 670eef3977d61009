/*
 * Turns a Java Class into a ClassReference by asking Kotlin's Reflection for its KClass.
 */
package unnamed;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassReference of(Class type) {
        return new ClassReference(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
