package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.webrtc.VideoTrack;

/** Recomposes CallScreenKt.CallContent with the same arguments. */
public final class CallContentRestart implements Function2 {
    private final CallState callState;
    private final VideoTrack localTrack;
    private final VideoTrack remoteTrack;
    private final CallStats callStats;
    private final Function0 onAnswer;
    private final Function0 onReject;
    private final Function0 onHangUp;
    private final Function0 onToggleMute;
    private final Function0 onToggleSpeaker;
    private final Function0 onSwitchCamera;
    private final Function0 onToggleCamera;
    private final Function0 onToggleScreenShare;
    private final int changed;

    public CallContentRestart(CallState callState, VideoTrack localTrack, VideoTrack remoteTrack, CallStats callStats, Function0 onAnswer, Function0 onReject, Function0 onHangUp, Function0 onToggleMute, Function0 onToggleSpeaker, Function0 onSwitchCamera, Function0 onToggleCamera, Function0 onToggleScreenShare, int changed) {
        this.callState = callState;
        this.localTrack = localTrack;
        this.remoteTrack = remoteTrack;
        this.callStats = callStats;
        this.onAnswer = onAnswer;
        this.onReject = onReject;
        this.onHangUp = onHangUp;
        this.onToggleMute = onToggleMute;
        this.onToggleSpeaker = onToggleSpeaker;
        this.onSwitchCamera = onSwitchCamera;
        this.onToggleCamera = onToggleCamera;
        this.onToggleScreenShare = onToggleScreenShare;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        CallScreenKt.CallContent(callState, localTrack, remoteTrack, callStats, onAnswer, onReject, onHangUp, onToggleMute, onToggleSpeaker, onSwitchCamera, onToggleCamera, onToggleScreenShare, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
