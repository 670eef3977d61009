package unnamed;

/** Library internal (no behaviour here): a lazily made value; holds the factory that would make it. */
public final class LazyValue {
    public final Object factory;

    LazyValue(Object factory) {
        this.factory = factory;
    }
}
