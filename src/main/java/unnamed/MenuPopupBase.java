/*
 * Keeps a menu popup's state for subclasses to drive: the menu, its anchor view, style attributes,
 * gravity, the popup and its callback. Dismissing does nothing at this level.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Library internal (no behaviour here): the menu popup helper OverflowMenuPopup extends. */
public abstract class MenuPopupBase {
    public final Context context;
    public final MenuModel menu;
    /**
     * Unlike the menu and style fields, the anchor can be replaced after construction.
     */
    public View anchorView;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public int gravity;
    public PopupCallback presenterCallback;
    public MenuPopup popup;

    protected MenuPopupBase(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void onDismiss() {
    }
}
