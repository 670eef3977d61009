/*
 * Reads the owner's current value and returns it cast to a snapshot type chosen by kind. It
 * returns null when that value is a FailureResult.
 */
package unnamed;

public final class ValueProvider implements ActionCallback {
    public final int kind;
    public final ResultSource owner;
    public ValueProvider(ResultSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int selector = kind;
        Object result = null;
        ResultSource source = owner;
        // Kind 0 casts to StateSnapshot, and any other kind, for example 5, casts to
        // ContentSnapshot.
        switch (selector) {
            case 0:
                Object value = source.getValue();
                if (!(value instanceof FailureResult)) {
                    result = (StateSnapshot) value;
                }
                return result;
            default:
                value = source.getValue();
                if (!(value instanceof FailureResult)) {
                    result = (ContentSnapshot) value;
                }
                return result;
        }
    }
}
