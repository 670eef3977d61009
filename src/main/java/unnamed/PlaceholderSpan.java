/*
 * Occupies inline text without drawing anything or taking width. getSize marks the span laid out,
 * stores the paint's font metrics and returns 0, while draw does nothing. getWidth and
 * getFontMetrics throw until getSize has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        ValueEquality.throwUninitializedProperty("fontMetrics");
        throw null;
    }

    public final int getWidth() {
        if (!this.laidOut) {
            InlineErrors.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int i, int i2, float f, int i3, int i4, int i5, Paint textPaint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int i, int i2, Paint.FontMetricsInt destFontMetrics) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Rejects metrics whose descent is not below the ascent, e.g. ascent -10 with descent -12.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            InlineErrors.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        return getWidth();
    }
}
