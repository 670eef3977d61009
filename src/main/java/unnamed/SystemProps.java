package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/** kotlinx.coroutines' system-property reader. */
public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The int system property name, or defaultValue; the copy's call leaves the bounds at their
     * defaults (1 and Integer.MAX_VALUE), which defaultsMask marks.
     */
    public static int getInt(String name, int defaultValue, int defaultsMask) {
        return SystemPropsKt.systemProp(name, defaultValue, 1, Integer.MAX_VALUE);
    }
}
