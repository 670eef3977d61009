package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** Compose text's classifier session holder, named by CoroutineTask2 case 6 (no job of the app reaches it). */
public final class TextClassifierHolder {
    public Context context;
    public WidgetKind widgetKind;
    public TextClassifier classifier;
}
