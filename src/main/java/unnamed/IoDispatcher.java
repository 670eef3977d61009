/*
 * Coroutine dispatcher that sends all work to the shared scheduler, capped at a parallelism limit,
 * and also serves as a plain Executor through execute.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    public static final CoroutineDispatcher dispatcher;

    static {
        SharedScheduler scheduler = SharedScheduler.INSTANCE;
        // The limit comes from the system property kotlinx.coroutines.io.parallelism and defaults
        // to the larger of 64 and the processor count, so 8 cores give 64 and 128 cores give 128.
        dispatcher = scheduler.limitedParallelism(
                SystemProps.getInt( "kotlinx.coroutines.io.parallelism",
                        64 >= Runtime.processors ? 64 : Runtime.processors, 12));
    }

    /**
     * Hands the block to the parallelism-limited {@link #dispatcher}.
     */
    @Override
    public final void dispatch(final CoroutineContext context, final Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public final void close() {
        // Always throws, so callers cannot shut down this shared singleton.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(final Runnable command) {
        // Plain executor tasks go through the same limited dispatcher, using an empty coroutine
        // context.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    /** The dispatcher is its own executor. */
    @Override
    public final Executor getExecutor() {
        return this;
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
