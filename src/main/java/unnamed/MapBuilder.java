package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Turns an array of pairs into a map, the first value of each pair as the key. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map toMap(LocalizedText[] pairs) {
        Map map = new HashMap(pairs.length * 2);
        for (LocalizedText pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
