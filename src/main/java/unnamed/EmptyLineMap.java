package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** A layout's alignment lines when it has none: the empty map. */
public final class EmptyLineMap extends AbstractMap {
    public static final EmptyLineMap INSTANCE = new EmptyLineMap();

    private EmptyLineMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
