package unnamed;

import androidx.core.graphics.Insets;

/** The lower and upper insets an animation moves between. */
public final class BoundsPair {
    public final int kind;
    public final Insets lower;
    public final Insets upper;

    public BoundsPair(int kind, Insets lower, Insets upper) {
        this.kind = kind;
        this.lower = lower;
        this.upper = upper;
    }
}
