/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import android.content.Context;

/** What the camera's and the screen's capturers share: started and stopped, told to their observer. */
abstract class LocalCapturer implements VideoCapturer {
    private CapturerObserver observer;
    protected boolean capturing;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        capturing = true;
        observer.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        observer.onCapturerStopped();
        stopped();
    }

    /** After a running capture stopped. */
    protected void stopped() {
    }

    @Override
    public void dispose() {
        stopCapture();
    }
}
