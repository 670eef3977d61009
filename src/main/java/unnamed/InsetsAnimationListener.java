/*
 * Watches the window insets applied to a view, and when some inset types grew or shrank since the
 * last recorded set, builds an inset animation that moves from the old insets to the new ones.
 * lastInsets carries state between calls: the constructor seeds it from the root insets, and each
 * call replaces it with the incoming insets except when a running callback already dispatched
 * those same insets. Every call ends by passing the insets to the view's own onApplyWindowInsets,
 * unless the view carries a tag under tag_on_apply_window_listener, in which case they are
 * returned unchanged. The animator is built here, and the listener attached to the view's pre-draw
 * events receives it rather than it being started directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;
import androidx.core.graphics.Insets;

import it.mitevia.mychat.R;

import java.util.Objects;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    /**
     * This is the baseline the next comparison starts from, and it stays null until some root or
     * applied insets are known.
     */
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationListener(View view, InsetsAnimationCallback callback) {
        this.callback = callback;
        WindowInsetsCompat rootWindowInsets = ViewInsetsHelper.getRootWindowInsetsCompat(view);
        if (rootWindowInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Picks the builder for the highest listed API level at or below the running SDK, and
            // falls back to the base builder below 29.
            rootWindowInsets = (sdk >= 36 ? new InsetsBuilderApi36(rootWindowInsets)
                    : sdk >= 35 ? new InsetsBuilderApi35(rootWindowInsets)
                    : sdk >= 34 ? new InsetsBuilderApi34(rootWindowInsets)
                    : sdk >= 31 ? new InsetsBuilderApi31(rootWindowInsets)
                    : sdk >= 30 ? new InsetsBuilderApi30(rootWindowInsets)
                    : sdk >= 29 ? new InsetsBuilderApi29(rootWindowInsets)
                    : new InsetsBuilder(rootWindowInsets)).build();
        } else {
            rootWindowInsets = null;
        }
        this.lastInsets = rootWindowInsets;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout no animation is built, and the insets are only recorded.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }
        WindowInsetsCompat newInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        WindowInsetsImpl newImpl = newInsets.mImpl;
        WindowInsetsCompat previousInsets = this.lastInsets;
        if (previousInsets == null) {
            // Falls back to the view's current root insets when none were recorded. If those are
            // also missing, there is nothing to compare, and the new insets become the baseline.
            previousInsets = ViewInsetsHelper.getRootWindowInsetsCompat(view);
            this.lastInsets = previousInsets;
        }
        if (previousInsets == null) {
            this.lastInsets = newInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        InsetsAnimationCallback runningCallback = InsetsAnimationSupport.getCallback(view);
        // When the running callback already dispatched exactly these insets, no new animation
        // starts and lastInsets is left as it is.
        if (runningCallback != null && Objects.equals(runningCallback.dispatchedInsets, newInsets)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        int[] shownTypes = new int[1]; // appeared
        int[] hiddenTypes = new int[1]; // disappeared
        WindowInsetsCompat lastSnapshot = this.lastInsets;
        // Walks the ten type bits from 1 to 512. A type counts as shown when some side grew and
        // none shrank, and as hidden when some side shrank and none grew. Bottom going from 0 to
        // 100 is shown; top going from 50 to 0 together with bottom going from 0 to 80 changes
        // both ways and is skipped, as is an unchanged type.
        for (int type = 1; type <= 512; type <<= 1) {
            Insets current = newImpl.getInsets(type);
            Insets last = lastSnapshot.mImpl.getInsets(type);
            int curLeft = current.left; int curTop = current.top; int curRight = current.right; int curBottom = current.bottom;
            int lastLeft = last.left; int lastTop = last.top; int lastRight = last.right; int lastBottom = last.bottom;
            boolean grew = !(curLeft <= lastLeft && curTop <= lastTop && curRight <= lastRight && curBottom <= lastBottom);
            if (grew != !(curLeft >= lastLeft && curTop >= lastTop && curRight >= lastRight && curBottom >= lastBottom)) {
                if (grew) shownTypes[0] |= type;
                else hiddenTypes[0] |= type;
            }
        }
        int shown = shownTypes[0];
        int hidden = hiddenTypes[0];
        int changedTypes = shown | hidden;
        if (changedTypes == 0) {
            this.lastInsets = newInsets;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        WindowInsetsCompat startInsets = this.lastInsets;
        // Bit 8 takes precedence, shown before hidden, and then any bit of 519, shown before
        // hidden; with none of these the interpolator is null. The duration is 160 ms when bit 8
        // changed and 250 ms otherwise, so shown = 8 | 1 gives the show-IME interpolator over 160
        // ms.
        Interpolator interpolator = (shown & 8) != 0 ? InsetsAnimationSupport.showImeInterpolator :
                (hidden & 8) != 0 ? InsetsAnimationSupport.hideImeInterpolator :
                (shown & 519) != 0 ? InsetsAnimationSupport.showSystemInterpolator :
                (hidden & 519) != 0 ? InsetsAnimationSupport.hideSystemInterpolator :
                null;
        InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, (changedTypes & 8) != 0 ? 160L : 250L);
        animation.impl.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animation.impl.getDurationMillis());
        Insets endTypeInsets = newImpl.getInsets(changedTypes);
        Insets startTypeInsets = startInsets.mImpl.getInsets(changedTypes);
        // The bounds are the per-side minimum and maximum of the start and end insets across all
        // changed types together. Bottom going from 0 to 300 gives a lower bound of 0 and an upper
        // bound of 300.
        int minLeft = Math.min(endTypeInsets.left, startTypeInsets.left); int minTop = Math.min(endTypeInsets.top, startTypeInsets.top);
        int minRight = Math.min(endTypeInsets.right, startTypeInsets.right); int minBottom = Math.min(endTypeInsets.bottom, startTypeInsets.bottom);
        int maxLeft = Math.max(endTypeInsets.left, startTypeInsets.left); int maxTop = Math.max(endTypeInsets.top, startTypeInsets.top);
        int maxRight = Math.max(endTypeInsets.right, startTypeInsets.right); int maxBottom = Math.max(endTypeInsets.bottom, startTypeInsets.bottom);
        Insets lowerBound = Insets.of(minLeft, minTop, minRight, minBottom);
        Insets upperBound = Insets.of(maxLeft, maxTop, maxRight, maxBottom);
        BoundsPair bounds = new BoundsPair(2, lowerBound, upperBound);
        // Prepare is dispatched with the target insets before any animator listener is attached.
        InsetsAnimationSupport.dispatchOnPrepare(view, animation, newInsets, false);
        animator.addUpdateListener(new InsetsUpdateListener(animation, newInsets, startInsets, changedTypes, view));
        animator.addListener(new InsetsEndListener(animation, view));
        // animator.start is not called here. startTask is handed to a listener registered for both
        // the view's pre-draw events and its attach-state events.
        AnimationStartTask startTask = new AnimationStartTask(view, animation, bounds, animator);
        if (view != null) {
            OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(view, startTask);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            view.addOnAttachStateChangeListener(preDrawListener);
        } else {
            NullErrors.throwNull("view == null");
        }
        // The baseline moves to the new insets only after startInsets has been captured for the
        // animation.
        this.lastInsets = newInsets;
        if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
            return view.onApplyWindowInsets(windowInsets);
        }
        return windowInsets;
    }
}
