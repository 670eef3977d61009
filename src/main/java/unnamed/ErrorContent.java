package unnamed;

import androidx.compose.runtime.Composer;

/** The error dialog's text (index 14): the ErrorState's message. */
public final class ErrorContent implements ComposeBlock {
    public final int index;
    public final ErrorState state;

    public ErrorContent(int index, ErrorState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (((Integer) changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextLabel.draw(state.message != null ? state.message : "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return UnitValue.INSTANCE;
    }
}
