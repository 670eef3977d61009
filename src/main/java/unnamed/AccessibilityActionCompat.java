/*
 * Pairs an integer action id with a platform AccessibilityNodeInfo.AccessibilityAction, and builds
 * one instance for each standard action id once per class load. The static initializer keeps eight
 * of these instances in public fields. The four-argument constructor either adopts a supplied
 * platform action or builds one from the id and label. equals and hashCode then rely on that
 * platform action alone, so the wrapper's id plays no part in equality. toString turns the id into
 * a readable name, falling back to the action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    public static final AccessibilityActionCompat accessibilityFocus;
    public static final AccessibilityActionCompat clearAccessibilityFocus;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat scrollUp;
    public static final AccessibilityActionCompat scrollLeft;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollRight;
    /**
     * Used only for naming in toString; it takes no part in equals or hashCode.
     */
    public final int actionId;
    /**
     * Declared as Object, but toString's fallback branch casts it to
     * AccessibilityNodeInfo.AccessibilityAction, so a supplied value of another type makes that
     * branch throw ClassCastException.
     */
    public final Object platformAction;

    static {
        // Read once, so every SDK gate below compares against the same level.
        int sdkInt = Build.VERSION.SDK_INT;

        // These ids and the later ones up to 2097152 are distinct powers of two with no platform
        // object, so the constructor builds each action from its id with a null label.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);

        accessibilityFocus = new AccessibilityActionCompat(null, 64, null, null);
        clearAccessibilityFocus = new AccessibilityActionCompat(null, 128, null, null);

        // Null here, so these four actions are also built from their ids by the constructor.
        Object platformClick = null;

        new AccessibilityActionCompat(platformClick, 256, null, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(platformClick, 512, null, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(platformClick, 1024, null, MoveHtmlArgs.class);
        new AccessibilityActionCompat(platformClick, 2048, null, MoveHtmlArgs.class);

        scrollForward = new AccessibilityActionCompat(null, 4096, null, null);
        scrollBackward = new AccessibilityActionCompat(null, 8192, null, null);

        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionArgs.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextArgs.class);

        // From here on the platform's own constant is passed, so the constructor keeps that object
        // rather than building a new one, and a wrapper made elsewhere from the same constant
        // compares equal.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);

        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArgs.class);

        scrollUp = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        scrollLeft = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        scrollDown = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        scrollRight = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);

        // The ternary reads ACTION_PAGE_UP only when the level is at least 29, so the field is
        // never touched on older levels. Otherwise it yields null and the constructor builds an
        // action from the resource id instead. The later gated actions follow the same pattern
        // with the level named in their own checks.
        Object pageUpAction = sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null;
        new AccessibilityActionCompat(pageUpAction, android.R.id.accessibilityActionPageUp, null, null);

        Object pageDownAction = sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null;
        new AccessibilityActionCompat(pageDownAction, android.R.id.accessibilityActionPageDown, null, null);

        Object pageLeftAction = sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null;
        new AccessibilityActionCompat(pageLeftAction, android.R.id.accessibilityActionPageLeft, null, null);

        Object pageRightAction = sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null;
        new AccessibilityActionCompat(pageRightAction, android.R.id.accessibilityActionPageRight, null, null);

        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);

        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArgs.class);

        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArgs.class);

        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);

        Object pressAndHoldAction = sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null;
        new AccessibilityActionCompat(pressAndHoldAction, android.R.id.accessibilityActionPressAndHold, null, null);

        Object imeEnterAction = sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null;
        new AccessibilityActionCompat(imeEnterAction, android.R.id.accessibilityActionImeEnter, null, null);

        Object dragStartAction = sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null;
        new AccessibilityActionCompat(dragStartAction, android.R.id.accessibilityActionDragStart, null, null);

        Object dragDropAction = sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null;
        new AccessibilityActionCompat(dragDropAction, android.R.id.accessibilityActionDragDrop, null, null);

        Object dragCancelAction = sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null;
        new AccessibilityActionCompat(dragCancelAction, android.R.id.accessibilityActionDragCancel, null, null);

        Object showTextSuggestionsAction = sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null;
        new AccessibilityActionCompat(showTextSuggestionsAction, android.R.id.accessibilityActionShowTextSuggestions, null, null);

        // Here the level-34 action comes from a helper method, which is called only when the check
        // passes.
        Object scrollInDirectionAction = sdkInt >= 34 ? Api34Actions.scrollInDirection() : null;
        new AccessibilityActionCompat(scrollInDirectionAction, android.R.id.accessibilityActionScrollInDirection, null, null);

        // value unused; the read initializes SdkInfo
        int sdkLevel = SdkInfo.level;

        // Needs both SDK 36 and the extension version threshold; if either fails, the action is
        // built from the raw id 16908383.
        Object contentSelectableAction = (sdkInt >= 36 && ExtensionInfo.version() >= 3600001) ? Api36Actions.action() : null;
        new AccessibilityActionCompat(contentSelectableAction, 16908383, null, null);
    }

    /**
     * Convenience form for custom actions: no platform action is given, so one is always built
     * from the id and label.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null);
    }

    /**
     * When platformAction is null, a new AccessibilityAction is made from actionId and label, so
     * the stored platformAction is non-null after construction. A non-null platformAction is kept
     * as given, and label is then ignored.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, CharSequence label, Class commandClass) {
        this.actionId = actionId;

        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof AccessibilityActionCompat)) {
            return false;
        }

        // Only the platform actions are compared, so equality follows whatever
        // AccessibilityAction.equals decides.
        Object otherPlatformAction = ((AccessibilityActionCompat) otherObj).platformAction;
        Object myPlatformAction = this.platformAction;

        if (myPlatformAction == null) {
            if (otherPlatformAction != null) {
                return false;
            }
        } else {
            if (!myPlatformAction.equals(otherPlatformAction)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal wrappers get equal hash codes.
        Object platformAction = this.platformAction;
        return platformAction != null ? platformAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");

        // Example: if ActionNames reports an id as ACTION_UNKNOWN and its action has the label
        // "Archive", this prints "AccessibilityActionCompat: Archive"; with no label the text
        // stays ACTION_UNKNOWN.
        String actionName = ActionNames.nameOf(this.actionId);
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object platformAction = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
            }
        }

        sb.append(actionName);
        return sb.toString();
    }
}
