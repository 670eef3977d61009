/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import android.content.Context;

/**
 * The phone's cameras: "0" the back one and "1" the front one (the camera stand-in's sensor,
 * stubs/camera, is behind both lenses).
 */
public class Camera2Enumerator {
    public Camera2Enumerator(Context context) {
    }

    public String[] getDeviceNames() {
        return new String[] {"0", "1"};
    }

    public boolean isFrontFacing(String deviceName) {
        return "1".equals(deviceName);
    }

    public boolean isBackFacing(String deviceName) {
        return "0".equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer(this, deviceName);
    }

    /** A capturer on one of the cameras; switching moves it to the other one. */
    static final class CameraCapturer extends LocalCapturer implements CameraVideoCapturer {
        private final Camera2Enumerator enumerator;
        private String deviceName;

        CameraCapturer(Camera2Enumerator enumerator, String deviceName) {
            this.enumerator = enumerator;
            this.deviceName = deviceName;
        }

        @Override
        public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
            if (!capturing) {
                if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("Camera is not running");
                return;
            }
            deviceName = enumerator.isFrontFacing(deviceName) ? "0" : "1";
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
        }
    }
}
