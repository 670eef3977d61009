package unnamed;

/** Library internal named by CoroutineTask2's last case, which no job of the app reaches: its members only. */
public final class ActionOwner {
    public Object action;
}
