/*
 * Casts an object to a mutable Map through Kotlin's TypeIntrinsics, which checks that the map is
 * mutable first.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's checked collection casts. */
public final class CollectionCasts {
    private CollectionCasts() {
    }

    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }
}
