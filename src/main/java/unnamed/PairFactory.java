package unnamed;

/** Library internal (no behaviour here): the factory of a lazy value over a producer and a consumer. */
public final class PairFactory {
    public final int flags;
    public final int arity;
    public final Producer producer;
    public final ValueConsumer consumer;

    public PairFactory(int flags, int arity, Producer producer, ValueConsumer consumer) {
        this.flags = flags;
        this.arity = arity;
        this.producer = producer;
        this.consumer = consumer;
    }
}
