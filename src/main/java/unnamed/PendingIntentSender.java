package unnamed;

/** Sends a PendingIntent (library internal, DeferredActionRunner kind 18). */
public final class PendingIntentSender {
    public static void send(android.app.PendingIntent intent) throws android.app.PendingIntent.CanceledException {
        intent.send();
    }
}
