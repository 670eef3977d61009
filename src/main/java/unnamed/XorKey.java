package unnamed;

/**
 * One-argument callbacks that capture nothing: 5 copy the pairing code, 6 the open chat's
 * dispose effect, 7 a long press on a contact in the list. They come with their issues; until
 * then they do nothing.
 */
public final class XorKey implements ValueFunction {
    public final int kind;

    public XorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
