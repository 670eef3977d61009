package unnamed;

/** Symbolic names of accessibility action ids; none are known here. */
public final class ActionNames {
    private ActionNames() {
    }

    public static String nameOf(int actionId) {
        return "ACTION_UNKNOWN";
    }
}
