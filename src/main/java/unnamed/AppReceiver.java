/*
 * Broadcast receiver that calls its owner's handle method on every broadcast, ignoring the context
 * and intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AppReceiver extends BroadcastReceiver {
    public final Owner owner;

    public AppReceiver(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.handle();
    }
}
