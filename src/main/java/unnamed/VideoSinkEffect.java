package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/** Kind 10: the effect that shows a video track in a renderer while both stay the same. */
public final class VideoSinkEffect implements Function1 {
    private final VideoTrack track;
    private final SurfaceViewRenderer renderer;

    public VideoSinkEffect(int kind, VideoTrack track, SurfaceViewRenderer renderer) {
        this.track = track;
        this.renderer = renderer;
    }

    @Override
    public Object invoke(Object scope) {
        track.addSink(renderer);
        return (DisposableEffectResult) () -> track.removeSink(renderer);
    }
}
