package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A value built on first read (Kotlin's lazy; library internal, TimedTaskRunner). */
public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(ActionCallback initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public LazyValue(CallbackAdapter initializer) {
        this(initializer.block);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
