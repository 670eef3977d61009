/*
 * An abstract base that passes a bound receiver, owning class, name, signature and flags straight
 * to Kotlin's FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A Kotlin function reference (kotlin.jvm.internal.FunctionReferenceImpl). */
public abstract class FunctionReference extends FunctionReferenceImpl {
    protected FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
