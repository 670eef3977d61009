package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;

/** PendingIntent calls of API 34 and later. */
public final class PendingIntentApi34 {
    private PendingIntentApi34() {
    }

    /** Sends the intent, allowed to start its activity from the background. */
    public static void send(PendingIntent intent) throws PendingIntent.CanceledException {
        intent.send(ActivityOptions.makeBasic()
                .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                .toBundle());
    }
}
