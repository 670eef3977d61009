/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

/** A track: its id and its kind ("audio" or "video"). */
public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    /** Whether the track sends (a disabled video track sends black frames). */
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
