/*
 * Wraps an Android autofill type number as a value object. Two instances are equal exactly when
 * their numbers match, the hash follows the number, and toString builds a label from the number.
 */
package unnamed;

public final class AutofillDataType {
    public final int autofillType;

    public AutofillDataType(int i) {
        this.autofillType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutofillDataType) {
            return this.autofillType == ((AutofillDataType) obj).autofillType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.autofillType);
    }

    @Override
    public final String toString() {
        return MiscUtils.concatIntStrings(this.autofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
