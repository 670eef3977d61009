/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import java.util.List;

/** What sends one local track; setTrack swaps the track without a new offer. */
public class RtpSender {
    private final List<MediaStreamTrack> localTracks;
    private MediaStreamTrack track;

    RtpSender(List<MediaStreamTrack> localTracks, MediaStreamTrack track) {
        this.localTracks = localTracks;
        this.track = track;
    }

    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        localTracks.set(localTracks.indexOf(this.track), track);
        this.track = track;
        return true;
    }
}
