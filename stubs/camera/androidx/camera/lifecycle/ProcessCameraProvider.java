/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import camera.CameraSensor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's access to the camera. Bound use cases receive the sensor's frame five times a second
 * while their lifecycle is started; they are unbound when it is destroyed.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<UseCase, Lifecycle> bound = new ConcurrentHashMap<>();
    private ScheduledExecutorService clock;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    /**
     * The selector is ignored in this stub, so both lenses get the same frame, whereas CameraX
     * opens the camera the selector picks.
     */
    public synchronized Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Lifecycle lifecycle = owner.getLifecycle();
        for (UseCase useCase : useCases) {
            bound.put(useCase, lifecycle);
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(useCases);
            }
        });
        if (clock == null) {
            clock = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "camera");
                thread.setDaemon(true);
                return thread;
            });
            // Frames come every 200 ms here, whereas CameraX delivers them at the camera's own
            // rate.
            clock.scheduleWithFixedDelay(this::tick, 0, 200, TimeUnit.MILLISECONDS);
        }
        return new Camera() {
        };
    }

    private void tick() {
        CameraSensor.Frame frame = CameraSensor.current();
        bound.forEach((useCase, lifecycle) -> useCase.onFrame(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) ? frame : null));
    }

    public synchronized void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase) != null) {
                useCase.onFrame(null);
            }
        }
        if (bound.isEmpty() && clock != null) {
            clock.shutdown();
            clock = null;
        }
    }

    public void unbindAll() {
        unbind(bound.keySet().toArray(new UseCase[0]));
    }
}
