package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Formats a map entry as key=value for a map's toString (kind 1); the owner is the map. */
public final class MapEntryFormatter implements Function1 {
    public final int kind;
    public final Object owner;

    public MapEntryFormatter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        return e.getKey() + "=" + e.getValue();
    }
}
