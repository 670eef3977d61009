package unnamed;

import android.os.Bundle;

/** Builds a bundle from key/value pairs (library internal, DeferredActionRunner kind 8). */
public final class BundleUtils {
    public static Bundle of(ValuePair[] pairs) {
        @SuppressWarnings("unchecked")
        kotlin.Pair<String, Object>[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new kotlin.Pair<>(pairs[i].key, pairs[i].value);
        }
        return androidx.core.os.BundleKt.bundleOf(converted);
    }
}
