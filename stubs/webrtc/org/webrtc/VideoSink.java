/* Stand-in for the WebRTC media engine (org.webrtc): only the members the app calls; no media. */
package org.webrtc;

/** Something that shows a video track's frames. */
public interface VideoSink {
}
