package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the copied suspend lambdas use. */
public interface CoroutineContinuation extends Continuation<Object> {
}
