package unnamed;

import androidx.lifecycle.LiveData;

/** CameraX's CameraInternal as the preview reaches it: its state and its info. */
public interface CameraInternal {
    LiveData getCameraState();

    Info getCameraInfo();

    /** CameraX's CameraInfo: 0 is a front lens. */
    interface Info {
        int getLensFacing();
    }
}
