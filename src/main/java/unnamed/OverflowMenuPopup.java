/*
 * A popup owned by an OverflowMenu, in one of two forms chosen by the constructor. Both forms
 * store the owner's popupPresenterCallback and pass it to the underlying popup when that popup
 * exists. On dismissal, each form clears the owner's matching popup field before the base
 * dismissal runs, and the submenu form also closes the owner's menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import it.mitevia.mychat.R;

// kind 0: popup dell'overflow; kind 1: sottomenu di un pulsante d'azione.
public final class OverflowMenuPopup extends MenuPopupBase {
    public final int kind;
    public final OverflowMenu owner;

    public OverflowMenuPopup(OverflowMenu overflowMenu, Context context, MenuAnchorInfo anchorInfo, View view) {
        super(context, anchorInfo, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.owner = overflowMenu;
        // When flag bit 32 of the item is clear, the popup anchors to the overflow button, or to
        // the menu view if there is no button.
        if ((anchorInfo.item.flags & 32) != 32) {
            View view2 = overflowMenu.overflowButton;
            this.anchorView = view2 == null ? (View) overflowMenu.menuView : view2;
        }
        PopupCallback callback = (PopupCallback) (this.presenterCallback = overflowMenu.popupPresenterCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        int kind = this.kind;
        OverflowMenu owner = this.owner;
        switch (kind) {
            case 0:
                owner.overflowPopup = null;
                super.onDismiss();
                return;
            default: {
                MenuModel menu = owner.menu;
                // Argument true is passed when the submenu popup goes away; a missing menu is
                // skipped.
                if (menu != null) {
                    menu.close(true);
                }
                owner.actionButtonPopup = null;
                super.onDismiss();
                return;
            }
        }
    }

    public OverflowMenuPopup(OverflowMenu overflowMenu, Context context, MenuModel menuModel, View view) {
        super(context, menuModel, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.owner = overflowMenu;
        // Gravity.END
        this.gravity = 8388613;
        PopupCallback callback = (PopupCallback) (this.presenterCallback = overflowMenu.popupPresenterCallback);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
