package unnamed;

/** The alert dialog's text (index 2): the alert message. It comes with the relay issue; until then it shows nothing. */
public final class ShareAction implements ComposeBlock {
    public final StateRef message;
    public final int index;

    public ShareAction(StateRef message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }
}
