package unnamed;

/** ComponentActivity's context-available listeners: the context once there is one, and where listeners go. */
public final class ContextAwareHelper {
    public final BaseActivity context;
    public final ListenerList listeners;

    public ContextAwareHelper(BaseActivity activity) {
        this.context = activity.peekAvailableContext() != null ? activity : null;
        this.listeners = new ListenerList(activity, 2);
    }
}
