/*
 * Passes each image-available event from an ImageReader to an executor as a task carrying the
 * owner and the callback, unless the owner has been closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final ImageReaderOwner owner;
    public final Executor executor;
    public final ImageCallback callback;

    public ImageAvailableDispatcher(ImageReaderOwner owner, Executor executor, ImageCallback callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderOwner owner = this.owner;
        Executor executor = this.executor;
        ImageCallback callback = this.callback;
        // The closed check and the execute call run under owner.lock, so code that closes while
        // holding the same lock cannot interleave between them.
        synchronized (owner.lock) {
            if (!owner.closed) {
                executor.execute(new TaskRunnable(1, owner, callback));
            }
        }
    }
}
