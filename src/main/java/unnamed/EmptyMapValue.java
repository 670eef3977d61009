/*
 * Exposes the JDK's immutable empty map as one shared constant; the holder class itself cannot be
 * created.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Kotlin's empty map. */
public final class EmptyMapValue {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapValue() {
    }
}
