package unnamed;

/**
 * One-argument actions with two captured values: 20 (activity, account) the profile's message
 * lifetime in hours, 21 (error, activity) the connection-error screen's retry. They come with their
 * issues; until then they do nothing.
 */
public final class ParamAction implements ValueFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ParamAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
