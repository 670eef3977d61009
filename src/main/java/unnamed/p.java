package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/** Kind 10: the effect that shows a video track in a renderer while both stay the same. */
public final class p implements iy0 {
    private final VideoTrack track;
    private final SurfaceViewRenderer renderer;

    public p(int kind, VideoTrack track, SurfaceViewRenderer renderer) {
        this.track = track;
        this.renderer = renderer;
    }

    @Override
    public Object invoke(Object scope) {
        track.addSink(renderer);
        return (DisposableEffectResult) () -> track.removeSink(renderer);
    }
}
