/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

/**
 * The screen's capturer, made from the person's consent (the result of the screen-capture intent);
 * stopping it ends the projection, which its callback hears.
 */
public class ScreenCapturerAndroid extends LocalCapturer {
    private final MediaProjection.Callback mediaProjectionCallback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    protected void stopped() {
        mediaProjectionCallback.onStop();
    }
}
