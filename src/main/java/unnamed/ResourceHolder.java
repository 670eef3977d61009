package unnamed;

/** Library internal named by CoroutineTask2 case 2, which no job of the app reaches: its members only. */
public final class ResourceHolder {
    public ClosableHandle resource;
}
