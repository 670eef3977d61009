package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A ListenableFuture of the copied CameraX future code. */
public interface ListenableTask extends ListenableFuture<Object> {
}
