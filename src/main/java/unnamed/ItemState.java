package unnamed;

/** A state cell holding an item provider (library internal, read by StreamTaskInvoker kind 3). */
public final class ItemState implements StateCell {
    public ItemProvider provider;
}
