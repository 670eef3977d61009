package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Outlined helpers of CallScreenKt: the composite key hash setter and a StringBuilder. */
public final class CallScreenOutlined {
    private CallScreenOutlined() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, Integer.valueOf(hash));
    }

    public static StringBuilder stringBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
