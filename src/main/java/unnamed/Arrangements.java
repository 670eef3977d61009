package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** The Column arrangement ContentLambda uses: top. */
public final class Arrangements {
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
