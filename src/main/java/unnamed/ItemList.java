package unnamed;

import java.util.ArrayList;

/** Library internal (no behaviour here): the entry list MiscUtils and CommonHelpers fill. */
public final class ItemList extends ArrayList<Object> {
}
