package unnamed;

/** A reducible value (library internal, DeferredActionRunner kind 2). */
public final class Reducer {
    public static Object reduce(Reducer reducer) {
        return reducer;
    }
}
