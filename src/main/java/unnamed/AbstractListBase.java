package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's read-only AbstractList under the name the copied list code extends. */
public abstract class AbstractListBase extends AbstractList {
    protected AbstractListBase(int unused) {
        super();
    }
}
