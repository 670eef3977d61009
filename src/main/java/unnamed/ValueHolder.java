/*
 * Immutable holder for one ValueSource; INITIAL is a shared instance holding null.
 */
package unnamed;

public final class ValueHolder implements ValueHolderInterface {
    public static final ValueHolder INITIAL = new ValueHolder(null);
    public final ValueSource value;

    public ValueHolder(ValueSource value) {
        this.value = value;
    }
}
