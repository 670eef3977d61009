package it.mitevia.mychat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.Ringtone;
import android.os.IBinder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.CallManager;
import unnamed.ChatUploadManager;
import unnamed.NotificationUpdateTask;

/**
 * The foreground service that keeps the session with the relay alive while mychat is not on
 * screen. "it.mitevia.mychat.BRUCIA" (identity burned) ends it. While it runs it watches the
 * chats (NotificationUpdateTask 0: the new-message notification) and the call (1: the ringing).
 */
public final class ChatService extends Service {
    /** The count of received items at the last look (NotificationUpdateTask 0 posts when it grows). */
    public int retryCount;
    /** The incoming call's ringtone while it rings. */
    public Ringtone ringtone;
    /** A call holds the microphone: the service runs in the foreground as a microphone user too. */
    public boolean muted;
    private CoroutineScope scope;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "it.mitevia.mychat.BRUCIA".equals(intent.getAction())) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("servizio", "mychat", NotificationManager.IMPORTANCE_MIN));
        manager.createNotificationChannel(new NotificationChannel("messaggi2", getString(it.mitevia.mychat.R.string.notif_new_title), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("chiamate", unnamed.LocalizedStrings.translate("Chiamata in arrivo"), NotificationManager.IMPORTANCE_HIGH));
        startForegroundNotification(buildNotification(), muted);
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            FlowKt.launchIn(FlowKt.onEach(ChatUploadManager.pendingByChatView, new NotificationUpdateTask(this, null, 0)), scope);
            FlowKt.launchIn(FlowKt.onEach(CallManager.callState, new NotificationUpdateTask(this, null, 1)), scope);
        }
        return START_STICKY;
    }

    /** The ongoing notification of the running service. */
    public Notification buildNotification() {
        return new Notification.Builder(this, "servizio").setSmallIcon(it.mitevia.mychat.R.drawable.ic_stat_mychat)
                .setContentTitle("mychat").setOngoing(true).build();
    }

    public void startForegroundNotification(Notification notification, boolean inCall) {
        int type = ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING;
        startForeground(1, notification, inCall ? type | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : type);
    }

    @Override
    public void onDestroy() {
        if (scope != null) CoroutineScopeKt.cancel(scope, null);
        scope = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
