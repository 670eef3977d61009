package unnamed;

/** A coroutine scope of the camera pipeline's threads (library internal, TimedTaskRunner). */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
