package unnamed;

import androidx.compose.runtime.Composer;

/** The alert dialog's text (index 2): the alert message. */
public final class ShareAction implements ComposeBlock {
    public final StateRef message;
    public final int index;

    public ShareAction(StateRef message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        return drawText(c, changed, (String) message.getValue());
    }

    /** A dialog's text as a composable body: the text, or nothing when it is null. */
    static Object drawText(Object c, Object changed, String text) {
        Composer composer = (Composer) c;
        if (((Integer) changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextLabel.draw(text != null ? text : "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return UnitValue.INSTANCE;
    }
}
