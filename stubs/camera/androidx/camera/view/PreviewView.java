/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.camera.core.Preview;

/** Shows a Preview's frames, scaled to fill the view and centred (the part outside is cut off). */
public class PreviewView extends View {
    private Bitmap frame;
    private final Preview.SurfaceProvider surfaceProvider = request -> request.setFrameListener(getContext().getMainExecutor(), bitmap -> {
        frame = bitmap;
        invalidate();
    });

    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        int width = Math.round(getWidth() / scale);
        int height = Math.round(getHeight() / scale);
        int left = (frame.getWidth() - width) / 2;
        int top = (frame.getHeight() - height) / 2;
        canvas.drawBitmap(frame, new Rect(left, top, left + width, top + height), new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
