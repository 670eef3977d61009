package unnamed;

import android.view.View;

/** Library internal (no behaviour here): the action menu presenter OverflowMenuPopup belongs to. */
public final class OverflowMenu {
    public View overflowButton;
    public Object menuView;
    public PopupCallback popupPresenterCallback;
    public OverflowMenuPopup overflowPopup;
    public OverflowMenuPopup actionButtonPopup;
    public MenuModel menu;
}
