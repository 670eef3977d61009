package unnamed;

/** A coroutine dispatcher of the camera pipeline's threads (library internal, TimedTaskRunner). */
public abstract class TaskDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
