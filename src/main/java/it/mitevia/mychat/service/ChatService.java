package it.mitevia.mychat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;


/**
 * The foreground service that keeps the session with the relay alive while mychat is not on
 * screen. "it.example.mychat.BRUCIA" (identity burned) ends it.
 */
public final class ChatService extends Service {
    public static final int DEFAULT_MODE = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "it.example.mychat.BRUCIA".equals(intent.getAction())) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("servizio", "mychat", NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(this, "servizio").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("mychat").setOngoing(true).build();
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
