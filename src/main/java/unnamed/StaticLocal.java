package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

/**
 * Compose's staticCompositionLocalOf(defaultFactory): a composition local whose readers are all
 * recomposed when its value changes. Provides values as StaticProvidableCompositionLocal does.
 */
public final class StaticLocal extends ProvidableCompositionLocal {
    public StaticLocal(Function0 defaultFactory, int unused) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue defaultProvidedValue$androidx_compose_runtime_runtime(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
