package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Library internal (no behaviour here): the input-connection wrapper DelegatingHandwritingCallback
 * extends; target is the wrapped connection, onClosed what runs when it closes.
 */
public abstract class HandwritingCallbackBase {
    public HandwritingTarget target;
    public final Function1 onClosed;

    protected HandwritingCallbackBase(HandwritingTarget target, Function1 onClosed) {
        this.target = target;
        this.onClosed = onClosed;
    }

    public void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
    }

    public boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        return false;
    }
}
