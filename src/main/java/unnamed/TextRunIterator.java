/*
 * Finds cursor positions within a CharSequence using the text-run rules of a TextPaint, always
 * over the whole text in a left-to-right context.
 */
package unnamed;

import android.text.TextPaint;

public final class TextRunIterator extends TextRunIteratorBase {
    public final TextPaint paint;
    public final CharSequence text;

    public TextRunIterator(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override // unnamed.TextRunIteratorBase
    public final int following(int i) {
        // Option 0 is Paint.CURSOR_AFTER, and false selects a left-to-right context.
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 0);
    }

    @Override // unnamed.TextRunIteratorBase
    public final int preceding(int i) {
        // Option 2 is Paint.CURSOR_BEFORE, over the same full range as following.
        return this.paint.getTextRunCursor(this.text, 0, this.text.length(), false, i, 2);
    }
}
