package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility actions of API 34. */
public final class Api34Actions {
    private Api34Actions() {
    }

    public static Object scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
