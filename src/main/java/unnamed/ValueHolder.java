package unnamed;

public final class ValueHolder implements ValueHolderInterface {
    public final ValueSource value;

    public ValueHolder(ValueSource value) {
        this.value = value;
    }
}
