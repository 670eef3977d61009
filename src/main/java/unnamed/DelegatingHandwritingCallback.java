/*
 * Forwards handwriting gestures to the target inherited from the base class when one is set.
 * Without a target, performing a gesture does nothing and never calls the consumer, and previewing
 * reports false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class DelegatingHandwritingCallback extends HandwritingCallbackBase {
    public DelegatingHandwritingCallback(HandwritingTarget handwritingTarget, MapEntryFormatter handwritingTrigger) {
        super(handwritingTarget, handwritingTrigger);
    }

    @Override
    public void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        HandwritingTarget target = this.target;
        // target is read once into a local, so the null check and the call see the same object.
        if (target != null) {
            target.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        HandwritingTarget target = this.target;
        if (target != null) {
            return target.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }
}
