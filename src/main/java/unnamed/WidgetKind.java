package unnamed;

/** The text widget a classifier session is for (CoroutineTask2 case 6). */
public enum WidgetKind {
    EDIT_TEXT, TEXT_VIEW
}
