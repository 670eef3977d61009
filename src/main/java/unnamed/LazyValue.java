package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built on first read (Kotlin's lazy; library internal, TimedTaskRunner). The copied
 * CommonHelpers hand it a factory that is no function: that one is only held.
 */
public final class LazyValue {
    public final Object factory;
    private final Lazy<Object> lazy;

    LazyValue(Object factory) {
        this.factory = factory;
        this.lazy = factory instanceof Function0 ? LazyKt.lazy((Function0<Object>) factory) : null;
    }

    public LazyValue(ActionCallback initializer) {
        this((Object) initializer);
    }

    public LazyValue(CallbackAdapter initializer) {
        this((Object) initializer.block);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
