package it.mitevia.mychat;

import android.app.Application;

/** The app's process. inForeground: MainActivity is on screen (no new-message notification then). */
public final class MyChatApp extends Application {
    public static volatile boolean inForeground;
}
