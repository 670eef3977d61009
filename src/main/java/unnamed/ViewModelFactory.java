/*
 * Keeps androidx's factory in one public final field; creating view models is left to it.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** A view-model factory (ViewModelProvider.Factory). */
public final class ViewModelFactory {
    public final ViewModelProvider.Factory factory;

    public ViewModelFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
}
