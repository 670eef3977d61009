package unnamed;

/** The error dialog's text (index 14): the ErrorState's message. It comes with issue 4; until then it shows nothing. */
public final class ErrorContent implements ComposeBlock {
    public final int index;
    public final ErrorState state;

    public ErrorContent(int index, ErrorState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }
}
