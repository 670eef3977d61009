/*
 * A span that applies one paint setting chosen by kind: 0 sets font feature settings from a string
 * value, and any other kind sets a typeface. Drawing and measuring apply the same setting, so
 * measured text matches what is drawn.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public TextStyleSpan(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0: {
                // The value's runtime type must suit the kind, or the cast throws
                // ClassCastException.
                paint.setFontFeatureSettings((String) value);
                break;
            }
            default: {
                paint.setTypeface((Typeface) value);
                break;
            }
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        switch (kind) {
            case 0: {
                paint.setFontFeatureSettings((String) value);
                break;
            }
            default: {
                paint.setTypeface((Typeface) value);
                break;
            }
        }
    }
}
