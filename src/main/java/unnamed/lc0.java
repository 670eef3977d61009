package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Outlined helpers of CallScreenKt: the composite key hash setter (r) and a StringBuilder (o). */
public final class lc0 {
    private lc0() {
    }

    public static void r(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, Integer.valueOf(hash));
    }

    public static StringBuilder o(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
