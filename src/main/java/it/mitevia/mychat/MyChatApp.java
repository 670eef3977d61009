package it.mitevia.mychat;

import android.app.Application;

import unnamed.CallManager;
import unnamed.LocalStore;

/**
 * The app's process: gives the stores that outlive the activity the app's context.
 * inForeground: MainActivity is on screen (no new-message notification then).
 */
public final class MyChatApp extends Application {
    public static volatile boolean inForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        LocalStore.appContext = this;
        CallManager.appContext = this;
    }
}
