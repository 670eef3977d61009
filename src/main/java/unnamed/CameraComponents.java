package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** androidx.lifecycle.ViewModelProvider, as FragmentActivity's dump uses it to find the loaders. */
public final class CameraComponents {
    public final ViewModelProvider provider;

    public CameraComponents(ViewModelStore store, ViewModelProvider.Factory factory, DefaultViewModelFactory extras) {
        this.provider = new ViewModelProvider(store, factory, extras.extras);
    }

    public ViewModel get(KClassRef modelClass, String key) {
        return provider.get(key, modelClass.kClass);
    }
}
