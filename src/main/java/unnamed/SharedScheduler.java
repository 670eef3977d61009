package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine scheduler IoDispatcher takes its limited view from: kotlinx's IO scheduler. */
public final class SharedScheduler {
    public static final SharedScheduler INSTANCE = new SharedScheduler();

    private SharedScheduler() {
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        return Dispatchers.getIO().limitedParallelism(parallelism, null);
    }
}
