package unnamed;

/** Integer boxing outline (CommonHelpers.putIntPair). */
public final class IntBox {
    private IntBox() {
    }

    public static Integer of(int value) {
        return value;
    }
}
