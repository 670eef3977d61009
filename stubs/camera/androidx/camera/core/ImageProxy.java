/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** One image from the camera; close() gives it back (ImageAnalysis sends the next one after it). */
public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }

    int getWidth();

    int getHeight();

    /** android.graphics.ImageFormat.YUV_420_888 for analysis, JPEG for a still capture. */
    int getFormat();

    PlaneProxy[] getPlanes();

    Bitmap toBitmap();

    @Override
    void close();
}
