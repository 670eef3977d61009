/*
 * Holds one shared instance whose only field is CreationExtras.Empty, for callers that need
 * view-model creation extras that carry nothing.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The empty view-model creation extras (CreationExtras.Empty). */
public final class DefaultViewModelFactory {
    public static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

    public final CreationExtras extras = CreationExtras.Empty.INSTANCE;

    private DefaultViewModelFactory() {
    }
}
