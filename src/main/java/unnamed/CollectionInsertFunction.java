/*
 * A two-mode function object whose mode is picked by the constructor. With a BooleanHolder, it
 * removes the element at index from the input collection and records the result. With a
 * Collection, it inserts that whole collection into the input list at index and returns what
 * addAll returns.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionInsertFunction implements ValueFunction {
    public final int index;
    public final Object target;
    public final int mode;

    public CollectionInsertFunction(int index, Collection collection) {
        this.mode = 1;
        this.index = index;
        this.target = collection;
    }

    public CollectionInsertFunction(BooleanHolder holder, int index) {
        this.mode = 0;
        this.target = holder;
        this.index = index;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.mode) {
            case 0: {
                BooleanHolder holder = (BooleanHolder) this.target;
                MutableCollectionApi collection = (MutableCollectionApi) input;
                boolean result = collection.removeAtIndex(this.index);
                // The removal result is both stored in the holder and returned, so callers can
                // read it either way.
                holder.value = result;
                return result;
            }
            default: {
                Collection collection = (Collection) this.target;
                List list = (List) input;
                return list.addAll(this.index, collection);
            }
        }
    }
}
