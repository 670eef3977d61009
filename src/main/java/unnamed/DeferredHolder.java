package unnamed;

/** Library internal named by CoroutineTask2 case 7, which no job of the app reaches: its members only. */
public final class DeferredHolder {
    public Object pendingTask;
}
