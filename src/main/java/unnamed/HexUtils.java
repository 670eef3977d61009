package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Future helpers of the copied CameraX code. */
public final class HexUtils {
    private HexUtils() {
    }

    /** The future's result, waiting through interrupts and restoring the interrupt flag afterwards. */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
