/*
 * A size-zero list singleton; AbstractList builds iteration and equality from size and get, so the
 * list is never iterated into get.
 */
package unnamed;

import java.util.AbstractList;

/** Kotlin's empty list. */
public final class EmptyList extends AbstractList {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        // Every index throws here, including 0 and negative ones; for example, get(2) fails with
        // "...at index 2.".
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
