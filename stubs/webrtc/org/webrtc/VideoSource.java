/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

/** A video track's source; its capturer reports to it (no frames flow: there is no media). */
public class VideoSource extends MediaSource {
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }
    };

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}
