package unnamed;

import java.util.Collection;

/** Collection copies of the compiled Kotlin calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every element of from into into. */
    public static <T> void addAll(Iterable<? extends T> from, Collection<T> into) {
        for (T element : from) into.add(element);
    }
}
