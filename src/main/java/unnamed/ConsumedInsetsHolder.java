/*
 * Immutable wrapper that holds one InsetsSource reference.
 */
package unnamed;

public final class ConsumedInsetsHolder {
    public final InsetsSource insets;

    public ConsumedInsetsHolder(InsetsSource insets) {
        this.insets = insets;
    }
}
