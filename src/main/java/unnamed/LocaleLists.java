package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared locale lists. */
public final class LocaleLists {
    public static final List EMPTY = Collections.emptyList();

    private LocaleLists() {
    }
}
