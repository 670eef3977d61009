/*
 * Coroutine body for a ChatService whose behaviour is chosen by kind. Kind 0 takes a map of
 * PendingFile lists and counts the unseen files. When that count is higher than the total stored
 * by the previous run and the app is not in the foreground, it posts a new-messages notification,
 * then stores the count. Any other kind takes a CallState and either starts ringing and the
 * incoming-call notification or stops both and switches the service's muted flag and foreground
 * notification. create makes a fresh instance with the same service that holds the payload, and
 * invoke runs that instance at once.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import it.mitevia.mychat.MainActivity;
import it.mitevia.mychat.MyChatApp;
import it.mitevia.mychat.R;
import it.mitevia.mychat.service.ChatService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class NotificationUpdateTask extends SuspendLambdaBase implements BinaryFunction {
    /**
     * 0 selects pending-file counting and anything else selects call handling; create passes 1 for
     * every non-zero kind, so the branch choice is kept.
     */
    public final int kind;
    public final ChatService service;
    /**
     * Set by create before invokeSuspend reads it as a Map (kind 0) or a CallState (otherwise).
     */
    public Object payload;

    public NotificationUpdateTask(ChatService service, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                ChatService service = this.service;
                NotificationUpdateTask t = new NotificationUpdateTask(service, completion, 0);
                t.payload = value;
                return t;
            default:
                service = this.service;
                t = new NotificationUpdateTask(service, completion, 1);
                t.payload = value;
                return t;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (kind) {
            case 0:
                // Casts the argument according to kind, so a payload of the wrong type throws
                // ClassCastException before the body runs; unit is passed as the starting result.
                return ((NotificationUpdateTask) create((Map) value, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((NotificationUpdateTask) create((CallState) value, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                Map map = (Map) payload;
                Crypto.checkResult(result);
                // Count the entries not yet seen across all lists
                int count = 0;
                Iterator itr = map.values().iterator();
                while (itr.hasNext()) {
                    List files = (List) itr.next();
                    int i = 0;
                    if (files != null && files.isEmpty()) {
                        count += i;
                    } else {
                        for (Object e : files) {
                            PendingFile file = (PendingFile) e;
                            // Increments only for unseen files, so a list whose flags are unseen,
                            // seen, unseen adds 2; the check throws only if a single list's count
                            // wraps past Integer.MAX_VALUE.
                            if (!file.seen && ++i < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        count += i;
                    }
                }

                // Posts only when the unseen total rose above the previous run's total: with a
                // stored 3, a total of 5 notifies, while 3 or 2 does not.
                if (count > this.service.retryCount) {
                    boolean status = MyChatApp.inForeground;
                    // Nothing is posted while MyChatApp.inForeground is true.
                    if (!MyChatApp.inForeground) {
                        NotificationBuilder builder = new NotificationBuilder(service, "messaggi2");
                        builder.notification.icon = R.drawable.ic_stat_mychat;
                        builder.title = NotificationBuilder.formatText(service.getString(R.string.notif_new_title));
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes one
                        // PendingIntent; SINGLE_TOP keeps a second MainActivity from stacking when
                        // one is already on top.
                        PendingIntent pending1 = PendingIntent.getActivity(service, 0, new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.contentIntent = pending1;
                        builder.addFlag(16);
                        builder.visibility = 0;
                        builder.priority = 1;
                        builder.category = "msg";
                        Notification notification = builder.build();
                        // Fixed id 2, so each post replaces the previous new-messages
                        // notification.
                        service.getSystemService(NotificationManager.class).notify(2, notification);
                    }
                }

                // Stored even when nothing was posted, so the next run compares against the latest
                // total, including a lower one after files are marked seen.
                this.service.retryCount = count;

                return UnitValue.INSTANCE;
            default:
                CallState cs = (CallState) payload;
                Crypto.checkResult(result);

                ChatService service = this.service;

                // State 2 rings and posts the incoming call notification; the others stop ringing and update the muted flag
                NotificationManager manager = service.getSystemService(NotificationManager.class);
                // Branches on the phase's ordinal, so reordering that enum's constants changes
                // which branch runs.
                switch (cs.phase.ordinal()) {
                    case 1:
                    case 3:
                        // A failure to stop is swallowed so the reference is still cleared and
                        // notification 3 is still cancelled.
                        try {
                            Ringtone tone = service.ringtone;
                            if (tone != null) tone.stop();
                        } catch (Throwable ex) {
                        }
                        service.ringtone = null;
                        manager.cancel(3);
                        // Rebuilds the foreground notification only on the change into muted, so
                        // repeated phase 1 or 3 updates do nothing more.
                        if (!service.muted) {
                            service.muted = true;
                            service.startForegroundNotification(service.buildNotification(), true);
                        }
                        break;
                    case 2:
                        Ringtone tone = service.ringtone;
                        // A repeated phase 2 update leaves a ringtone that is already playing
                        // untouched instead of starting a second one.
                        if (tone == null || !tone.isPlaying()) {
                            // Type 1 is RingtoneManager.TYPE_RINGTONE; if the user setting gives
                            // no URI, the system default is tried.
                            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(service, 1);
                            if (uri == null) uri = RingtoneManager.getDefaultUri(1);
                            if (uri != null) {
                                tone = RingtoneManager.getRingtone(service, uri);
                                if (tone != null) {
                                    // Usage 6 and content type 4 are the notification-ringtone
                                    // usage and sonification content type; looping keeps it
                                    // ringing until a later phase stops it.
                                    tone.setAudioAttributes(new AudioAttributes.Builder().setUsage(6).setContentType(4).build());
                                    tone.setLooping(true);
                                    try {
                                        // A failure to play is ignored; the tone is still stored
                                        // so a later branch can stop it.
                                        tone.play();
                                    } catch (Throwable ex) {
                                    }
                                }
                                // Stores null when getRingtone returned null, so the next phase 2
                                // update tries again.
                                service.ringtone = tone;
                            }
                        }
                        boolean status = MyChatApp.inForeground;
                        if (!MyChatApp.inForeground) {
                            PeerInfo peer = cs.peer;
                            // Falls back to a translated placeholder name when the call has no
                            // peer.
                            String peerName = peer != null ? peer.name : LocalizedStrings.translate("Qualcuno");
                            // Request code 3 keeps this PendingIntent separate from the messages
                            // one, which uses 0.
                            PendingIntent pending = PendingIntent.getActivity(service, 3, new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationBuilder builder = new NotificationBuilder(service, "chiamate");
                            builder.notification.icon = R.drawable.ic_stat_mychat;
                            builder.title = NotificationBuilder.formatText(LocalizedStrings.translate("Chiamata in arrivo"));
                            builder.text = NotificationBuilder.formatText(String.format(LocalizedStrings.translate("%s ti sta chiamando"), new Object[]{peerName}));
                            builder.category = "call";
                            builder.priority = 1;
                            builder.addFlag(16);
                            builder.addFlag(2);
                            // The same intent serves as both the full-screen and the content
                            // intent, so either one opens MainActivity.
                            builder.fullScreenIntent = pending;
                            builder.addFlag(128);
                            builder.contentIntent = pending;
                            Notification notification = builder.build();
                            // Id 3 is the id the other branches cancel when ringing stops.
                            service.getSystemService(NotificationManager.class).notify(3, notification);
                        }
                        break;
                    default:
                        try {
                            Ringtone current = service.ringtone;
                            if (current != null) current.stop();
                        } catch (Throwable ex) {
                        }
                        service.ringtone = null;
                        manager.cancel(3);
                        // Rebuilds the foreground notification only on the change out of muted,
                        // mirroring the phase 1 and 3 branch.
                        if (service.muted) {
                            service.muted = false;
                            service.startForegroundNotification(service.buildNotification(), false);
                        }
                        break;
                }

                return UnitValue.INSTANCE;
        }
    }
}
