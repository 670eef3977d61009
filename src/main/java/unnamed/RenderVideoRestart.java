/*
 * Keeps the arguments of one renderVideo call so that a restart can run it again. invoke passes
 * them on unchanged, together with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.webrtc.VideoTrack;

/** Recomposes CallScreenKt.renderVideo with the same arguments. */
public final class RenderVideoRestart implements Function2 {
    private final VideoTrack videoTrack;
    private final Modifier modifier;
    private final boolean mirror;
    private final boolean mediaOverlay;
    private final int changed;

    public RenderVideoRestart(VideoTrack videoTrack, Modifier modifier, boolean mirror, boolean mediaOverlay, int changed) {
        this.videoTrack = videoTrack;
        this.modifier = modifier;
        this.mirror = mirror;
        this.mediaOverlay = mediaOverlay;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the lowest bit before updateChangedFlags computes the flags; for
        // example, a stored 6 goes in as 7. The second argument of invoke is ignored, so only the
        // stored flags count.
        CallScreenKt.renderVideo(videoTrack, modifier, mirror, mediaOverlay, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
