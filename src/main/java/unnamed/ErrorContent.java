/*
 * A composable body that draws an ErrorState's message as text through ShareAction.drawText.
 */
package unnamed;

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
        // The composer and changed flags pass through unchanged, and index plays no part in what
        // is drawn.
        return ShareAction.drawText(c, changed, state.message);
    }
}
