/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

/** A camera's capturer, which can switch between the front and the back camera. */
public interface CameraVideoCapturer extends VideoCapturer {
    /** Told of the camera's errors and state changes (the stand-in's camera has none to tell). */
    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
