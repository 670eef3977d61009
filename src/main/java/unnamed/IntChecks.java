package unnamed;

/** Library internal (no behaviour here): the int check MiscUtils.checkAll calls. */
public final class IntChecks {
    private IntChecks() {
    }

    public static void check(int value) {
    }
}
