package unnamed;

/** Gives the item at an index (library internal, read by StreamTaskInvoker kind 3). */
public interface ItemProvider {
    Object itemAt(int index);
}
