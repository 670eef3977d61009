package unnamed;

/** A Kotlin class reference (kotlin.reflect.KClass). */
public final class ClassReference extends KClassRef {
    public ClassReference(kotlin.reflect.KClass kClass) {
        super(kClass);
    }
}
