package unnamed;

/** Library internal (no behaviour here): the name check of CommonHelpers.createChecked. */
public final class NameValidator {
    private NameValidator() {
    }

    public static void check(String value) {
    }
}
