package unnamed;

/** Offsetting packed constraints (ButtonContentLambda's layout cases, which have no caller). */
public final class BitPacker {
    private BitPacker() {
    }

    public static long offset(long packed, int horizontal, int vertical) {
        throw new UnsupportedOperationException("packed constraints are not offset here");
    }
}
