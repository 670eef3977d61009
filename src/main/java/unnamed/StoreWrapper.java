/*
 * Holds a StoreSource as this StoreAccess implementation and adds no behaviour.
 */
package unnamed;

public final class StoreWrapper implements StoreAccess {
    public final StoreSource delegate;

    public StoreWrapper(StoreSource delegate) {
        this.delegate = delegate;
    }
}
