/*
 * Holds one androidx CreationExtras object under this package's own type, set once at
 * construction.
 */
package unnamed;

/** View-model creation extras (androidx.lifecycle.viewmodel.CreationExtras). */
public final class CreationExtras {
    public final androidx.lifecycle.viewmodel.CreationExtras extras;

    public CreationExtras(androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.extras = extras;
    }
}
