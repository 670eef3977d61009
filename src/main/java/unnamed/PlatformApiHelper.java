package unnamed;

import android.app.Notification;
import android.graphics.ColorSpace;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

/**
 * Static wrappers around platform APIs, each needing a matching platform level at the call site.
 */
public abstract class PlatformApiHelper {
    public static final BackGestureEvent toBackEventCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // m first holds the SDK level and is then reused for the frame time, which only API 36 and
        // later provide. Older platforms report 0.
        long m = Build.VERSION.SDK_INT;
        if (m >= 36) {
            // API 36; the API 35 android jar we build against lacks it: the answer of a platform without it.
            m = 0;
        } else {
            m = 0;
        }
        return new BackGestureEvent(swipeEdge, progress, touchX, touchY, m);
    }

    public static int getCheckedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        // API 36; the API 35 android jar we build against lacks it: the answer of a platform without it.
        return accessibilityNodeInfo.isChecked() ? 1 : 0;
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        // API 36; the API 35 android jar we build against lacks it: the answer of a platform without it.
        return 0;
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        CharSequence supplementalDescription;
        // API 36; the API 35 android jar we build against lacks it: the answer of a platform without it.
        supplementalDescription = null;
        return supplementalDescription;
    }

    public static boolean isRequiredField(AccessibilityNodeInfo accessibilityNodeInfo) {
        boolean isFieldRequired;
        // API 36; the API 35 android jar we build against lacks it: the answer of a platform without it.
        isFieldRequired = false;
        return isFieldRequired;
    }

    /**
     * Returns null for every model except OKLAB.
     */
    public static final ColorSpace getOkLabColorSpace(ColorSpaceModel value) {
        if (ValueEquality.areEqual(value, ColorSpaceModels.OKLAB)) {
            return ColorSpace.get(ColorSpace.Named.OK_LAB);
        }
        return null;
    }

    /**
     * Passing null clears any short critical text set earlier on this builder.
     */
    public static void clearShortCriticalText(Notification.Builder builder) {
        // API 36; the API 35 android jar we build against lacks it: a platform without it has no
        // short critical text to clear.
        builder.getClass();
    }
}
