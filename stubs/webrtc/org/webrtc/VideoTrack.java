/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A video track and the sinks that show it (no frames flow: there is no media). */
public class VideoTrack extends MediaStreamTrack {
    final Set<VideoSink> sinks = new CopyOnWriteArraySet<>();

    VideoTrack(String id) {
        super(id, "video");
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
