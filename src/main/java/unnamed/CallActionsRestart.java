package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes CallScreenKt.CallActions with the same arguments. */
public final class CallActionsRestart implements Function2 {
    private final CallState callState;
    private final CallStats callStats;
    private final Function0 onAnswer;
    private final Function0 onReject;
    private final Function0 onHangUp;
    private final Function0 onToggleMute;
    private final Function0 onToggleSpeaker;
    private final int changed;

    public CallActionsRestart(CallState callState, CallStats callStats, Function0 onAnswer, Function0 onReject, Function0 onHangUp, Function0 onToggleMute, Function0 onToggleSpeaker, int changed) {
        this.callState = callState;
        this.callStats = callStats;
        this.onAnswer = onAnswer;
        this.onReject = onReject;
        this.onHangUp = onHangUp;
        this.onToggleMute = onToggleMute;
        this.onToggleSpeaker = onToggleSpeaker;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        CallScreenKt.CallActions(callState, callStats, onAnswer, onReject, onHangUp, onToggleMute, onToggleSpeaker, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
