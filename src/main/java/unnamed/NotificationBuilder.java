package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder's fields as NotificationUpdateTask sets them (icon on notification,
 * flags by number); build() hands them to the real builder.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int visibility;
    public int priority;
    public String category;
    public int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** A Notification.FLAG_* bit (16 auto-cancel, 2 ongoing, 128 high priority). */
    public void addFlag(int flag) {
        flags |= flag;
    }

    /** NotificationCompat's length limit on a text (5120 characters). */
    public static CharSequence formatText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon).setContentTitle(title).setContentText(text)
                .setContentIntent(contentIntent).setVisibility(visibility).setPriority(priority).setCategory(category);
        if (fullScreenIntent != null) builder.setFullScreenIntent(fullScreenIntent, (flags & 128) != 0);
        Notification built = builder.build();
        built.flags |= flags;
        return built;
    }
}
