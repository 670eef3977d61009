package unnamed;

/** Library internal (no behaviour here): the string check MiscUtils.createChecked calls. */
public final class InputValidator {
    private InputValidator() {
    }

    public static void validate(String value) {
    }
}
