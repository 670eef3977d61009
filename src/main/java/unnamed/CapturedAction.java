package unnamed;

/** The add button of a directory peer row (ComposableLambda kind 4): selects the peer. */
public final class CapturedAction implements ActionCallback {
    private final ValueFunction onSelect;
    private final PeerInfo peer;
    private final Object scope;
    private final int kind;

    public CapturedAction(ValueFunction onSelect, PeerInfo peer, Object scope, int kind) {
        this.onSelect = onSelect;
        this.peer = peer;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(peer);
        return UnitValue.UNIT;
    }
}
