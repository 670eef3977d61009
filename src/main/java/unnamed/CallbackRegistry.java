package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The listeners that SwitchCallback(22) forwards a value to, and the lock that guards them. */
public final class CallbackRegistry {
    public static final Object lock = new Object();
    public static final List<Object> listeners = new ArrayList<>();

    private CallbackRegistry() {
    }
}
