/*
 * Base for persistent lists whose change methods return a new list instead of altering this one.
 * Bulk changes go through a mutable builder. contains, containsAll and both no-argument iterator
 * methods are built on indexOf and listIterator(int).
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends AbstractListBase {

    public abstract ImmutableList append(Object element);

    public abstract ImmutableList insertAt(int index, Object element);

    public abstract ImmutableList setAt(int index, Object element);

    public abstract ImmutableList removeAt(int index);

    public abstract ImmutableList without(ElementFilter element);

    public abstract ListBuilder toBuilder();

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new ImmutableSubList(this, fromIndex, toIndex);
    }

    /**
     * Copies into a builder, adds every element, then builds, so only one new list results rather
     * than one per element.
     */
    public ImmutableList plusAll(Collection collection) {
        ListBuilder builder = toBuilder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise each element costs one linear
        // indexOf search.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public ImmutableList() {
        super(0);
    }
}
