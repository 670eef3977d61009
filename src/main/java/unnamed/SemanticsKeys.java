package unnamed;

/** The semantics property keys ToggleSwitchItem sets (library internal). */
public final class SemanticsKeys {
    public static final SemanticsKey toggleState = new SemanticsKey("ToggleableState");
    public static final SemanticsKey dataType = new SemanticsKey("ContentDataType");
    public static final SemanticsKey autofillValue = new SemanticsKey("AutofillValue");
}
