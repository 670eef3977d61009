package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Iterable.joinToString with its default-argument mask: bit 1 separator, 2 prefix,
 * 4 postfix, 8 limit, 16 truncated, 32 transform (the callers leave limit and truncated at their defaults).
 */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    /** Kotlin's Iterable.toSet. */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Kotlin's Iterable.toList. */
    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
