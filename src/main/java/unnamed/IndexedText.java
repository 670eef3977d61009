/*
 * Pairs an integer kind with a piece of text and gives the pair value equality. The text is
 * compared by its string form, so different CharSequence implementations holding the same
 * characters count as equal.
 */
package unnamed;

import java.util.Arrays;

public final class IndexedText
{
    public final int kind;
    public final CharSequence text;

    public IndexedText(final int kind, final CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IndexedText) {
            final IndexedText indexedText = (IndexedText)o;
            if (this.kind == indexedText.kind) {
                final CharSequence text = indexedText.text;
                final CharSequence text2 = this.text;
                String string;
                if (text2 != null) {
                    string = text2.toString();
                }
                else {
                    string = null;
                }
                String string2;
                if (text != null) {
                    string2 = text.toString();
                }
                else {
                    string2 = null;
                }
                // Two null texts are equal, and a null text never equals a non-null one. For
                // example, kind 1 with a StringBuilder "ab" equals kind 1 with the String "ab",
                // but not kind 2 with "ab".
                return (string == null && string2 == null) || (string != null && string.equals(string2));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the kind and the text's string form, the same two values equals compares, so
        // equal instances get equal hashes. A null text counts as a null element.
        final Object[] array = { this.kind, null };
        final CharSequence text;
        text = this.text;
        String string;
        if (text != null) {
            string = text.toString();
        }
        else {
            string = null;
        }
        array[1] = string;
        return Arrays.hashCode(array);
    }
}
