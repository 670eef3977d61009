package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import javax.crypto.Cipher;

/**
 * Two library types under one name: a ViewModelProvider (store, factory, extras), and the
 * prompt's crypto object (a cipher).
 */
public final class ModelProvider {
    public final ViewModelProvider provider;
    public final Cipher cipher;

    public ModelProvider(ViewModelStore store, ViewModelFactory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory.factory, extras.extras);
        this.cipher = null;
    }

    public ModelProvider(Cipher cipher) {
        this.provider = null;
        this.cipher = cipher;
    }

    public ViewModel get(KClassRef modelClass, String key) {
        return provider.get(key, modelClass.kClass);
    }
}
