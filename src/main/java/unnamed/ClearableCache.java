package unnamed;

/** Library internal named by CoroutineTask2 case 3, which no job of the app reaches: its members only. */
public interface ClearableCache {
    void clear();
}
