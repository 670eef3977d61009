package unnamed;

/** The semantics action keys ToggleSwitchItem sets (library internal). */
public final class SemanticsActionKeys {
    public static final SemanticsKey autofillAction = new SemanticsKey("OnAutofillText");
}
