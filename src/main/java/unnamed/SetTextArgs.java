package unnamed;

/** The argument type of one accessibility action (androidx.core's AccessibilityViewCommand arguments); used as a class only. */
public final class SetTextArgs {
}
