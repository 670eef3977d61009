package unnamed;

import java.util.Set;

/** Library internal (no behaviour here): a camera control told of key changes and a listener. */
public interface CaptureController {
    void onKeysChanged(Set keys);

    void attachListener(CameraListener listener);
}
