package unnamed;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread (CameraX's directExecutor). */
public final class InlineExecutor {
    private static final Executor INSTANCE = Runnable::run;

    private InlineExecutor() {
    }

    public static Executor instance() {
        return INSTANCE;
    }
}
