package unnamed;

/** Holds an autofill value (library internal, ToggleSwitchItem). */
public final class AutofillValueHolder {
    public final android.view.autofill.AutofillValue value;

    public AutofillValueHolder(android.view.autofill.AutofillValue value) {
        this.value = value;
    }
}
