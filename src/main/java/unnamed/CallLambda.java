package unnamed;

import it.mitevia.mychat.MainActivity;

/** The call screen's 0 hang up and 1 answer, on the current call. */
public final class CallLambda implements ActionCallback {
    public final MainActivity activity;
    public final StateRef callState;
    public final int kind;

    public CallLambda(MainActivity activity, StateRef callState, int kind) {
        this.activity = activity;
        this.callState = callState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) CallManager.hangUp(null);
        if (kind == 1) CallManager.answer();
        return UnitValue.INSTANCE;
    }
}
