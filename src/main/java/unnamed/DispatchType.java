package unnamed;

/** The kinds of WindowDispatcher dispatch (library internal). */
public enum DispatchType {
    THREAD
}
