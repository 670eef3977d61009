/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import android.graphics.ImageFormat;

import camera.CameraSensor;

import java.util.concurrent.Executor;

/** Still pictures: takePicture hands over what the bound camera sees now, as a JPEG image. */
public final class ImageCapture extends UseCase {
    public static final int ERROR_CAPTURE_FAILED = 2;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    private volatile CameraSensor.Frame latest;

    private ImageCapture() {
    }

    @Override
    public void onFrame(CameraSensor.Frame frame) {
        latest = frame;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        CameraSensor.Frame frame = latest;
        if (frame == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "no frame from the camera", null)));
        } else {
            executor.execute(() -> callback.onCaptureSuccess(new FrameImage(frame, ImageFormat.JPEG, null)));
        }
    }
}
