package unnamed;

import kotlin.collections.AbstractCollection;

/** Kotlin's read-only AbstractCollection under the name MatchGroups extends. */
public abstract class BaseCollection extends AbstractCollection {
    protected BaseCollection() {
        super();
    }
}
