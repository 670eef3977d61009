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
            m = backEvent.getFrameTimeMillis();
        } else {
            m = 0;
        }
        return new BackGestureEvent(swipeEdge, progress, touchX, touchY, m);
    }

    public static int getCheckedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        CharSequence supplementalDescription;
        supplementalDescription = accessibilityNodeInfo.getSupplementalDescription();
        return supplementalDescription;
    }

    public static boolean isRequiredField(AccessibilityNodeInfo accessibilityNodeInfo) {
        boolean isFieldRequired;
        isFieldRequired = accessibilityNodeInfo.isFieldRequired();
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
        builder.setShortCriticalText(null);
    }
}
