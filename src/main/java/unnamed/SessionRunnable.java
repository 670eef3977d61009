package unnamed;

/**
 * The session's background thread (index 1, with the relay address): asks the relay for its
 * newest version (CoroutineTask2 case 0) and, when it is newer, puts the line on the chat list.
 */
public final class SessionRunnable implements Runnable {
    public final int index;
    public final String server;

    public SessionRunnable(int index, String server) {
        this.index = index;
        this.server = server;
    }

    @Override
    public void run() {
        Object result = new CoroutineTask2(server, null, 0).invokeSuspend(UnitValue.INSTANCE);
        if (result instanceof UpdateAvailable) {
            SessionStore.statusMessage.setValue(String.format(LocalizedStrings.translate("Disponibile la %s — tocca per scaricarla"),
                    ((UpdateAvailable) result).versionName));
        }
    }
}
