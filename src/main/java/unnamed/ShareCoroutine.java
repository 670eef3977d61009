package unnamed;

import it.mitevia.mychat.MainActivity;

import kotlin.coroutines.Continuation;

/** The update download (index 27) from the relay. It comes with the self-update issue; until then it ends at once. */
public final class ShareCoroutine extends SuspendLambdaBase implements ComposeBlock {
    public final MainActivity activity;
    public final String server;
    public final int index;

    public ShareCoroutine(MainActivity activity, String server, Continuation completion, int index) {
        super(2, completion);
        this.activity = activity;
        this.server = server;
        this.index = index;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShareCoroutine(activity, server, completion, index);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShareCoroutine) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
