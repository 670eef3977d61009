package unnamed;

/** An action on a semantics receiver (library internal, ToggleSwitchItem). */
public final class ReceiverLambda {
    public final int kind;
    public final SemanticsReceiver receiver;

    public ReceiverLambda(int kind, SemanticsReceiver receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
