package unnamed;

/** kotlinx.coroutines.CoroutineStart, by the names the Java files use. */
public enum LaunchMode {
    UNDISPATCHED;

    public kotlinx.coroutines.CoroutineStart start() {
        return kotlinx.coroutines.CoroutineStart.valueOf(name());
    }
}
