/*
 * Handles a menu item click in one of two modes picked by type. Type 0 passes the row of the
 * RowMenuItem in second to the onRowSelected callback of the RowMenuActions in first. Any other
 * type wraps the TextClassification's intent in an activity PendingIntent and sends it. Both
 * Object fields are cast on every click, so a mismatched pair fails with ClassCastException at
 * click time rather than at construction. Each handled click returns true.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public MenuItemClickHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            switch (this.type) {
                case 0: {
                    RowMenuActions actions = (RowMenuActions) this.first;
                    RowMenuItem msgData = (RowMenuItem) this.second;
                    actions.onRowSelected.invoke(msgData.row);
                    return true;
                }
                default: {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the hash of the classified text, or 0 when there is no
                    // text. On API 34 and above, sending goes through PendingIntentApi34.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592);
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentApi34.send(activity);
                    } else {
                        activity.send();
                    }
                    return true;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
