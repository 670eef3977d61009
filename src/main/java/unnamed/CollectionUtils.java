package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Collection copies of the compiled Kotlin calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Kotlin's listOf(vararg elements): a read-only list of the elements. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Adds every element of from into into. */
    public static <T> void addAll(Iterable<? extends T> from, Collection<T> into) {
        for (T element : from) into.add(element);
    }
}
