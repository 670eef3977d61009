/*
 * Wraps one androidx WindowInsetsAnimationCompat, built from an insets type mask, an interpolator
 * and a duration in milliseconds.
 */
package unnamed;

import android.view.animation.Interpolator;
import androidx.core.view.WindowInsetsAnimationCompat;

/** An insets animation: impl is androidx.core's WindowInsetsAnimationCompat. */
public final class InsetsAnimation {
    public final WindowInsetsAnimationCompat impl;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new WindowInsetsAnimationCompat(typeMask, interpolator, durationMillis);
    }
}
