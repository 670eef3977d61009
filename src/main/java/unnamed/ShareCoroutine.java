/*
 * Downloads an update as a suspending block that runs in two passes around one suspension. The
 * first pass sends progress percentages into the activity's downloadProgress and awaits
 * ApkInstallCoroutine on the IO dispatcher. The second pass, or the first when it did not suspend,
 * clears downloading and reports a non-null result as an error.
 */
package unnamed;

import it.mitevia.mychat.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The update download (index 27) from the relay: ApkInstallCoroutine on the IO threads, its
 * percentage into the dialog's downloadProgress; then the dialog closes, and a failure shows
 * "Aggiornamento non riuscito: %s".
 */
public final class ShareCoroutine extends SuspendLambdaBase implements ComposeBlock {
    public final MainActivity activity;
    public final String server;
    public final int index;
    private int label;

    public ShareCoroutine(MainActivity activity, String server, Continuation completion, int index) {
        super(2, completion);
        this.activity = activity;
        this.server = server;
        this.index = index;
    }

    /**
     * Each create makes a fresh instance with label 0, so invoke always starts from the download
     * step.
     */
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
        // Label 0 means not yet started; setting it to 1 before suspending makes the resumed call
        // skip straight to the cleanup below.
        if (label == 0) {
            label = 1;
            ProgressSink onProgress = percent -> {
                activity.downloadProgress.setValue(percent);
                return UnitValue.INSTANCE;
            };
            result = BuildersKt.withContext(Dispatchers.getIO(), new ApkInstallCoroutine(server, activity, onProgress, null), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        activity.downloading.setValue(Boolean.FALSE);
        // A null result shows no error; any other result fills the %s of the failure text.
        if (result != null) {
            activity.setUiState(new ErrorState(String.format(LocalizedStrings.translate("Aggiornamento non riuscito: %s"), result)));
        }
        return UnitValue.INSTANCE;
    }
}
