package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** androidx.lifecycle.LifecycleRegistry as the host code uses it: its state read as a field. */
public final class LifecycleRegistry {
    public final androidx.lifecycle.LifecycleRegistry registry;
    public LifecycleState state;

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this(new androidx.lifecycle.LifecycleRegistry(owner));
    }

    public LifecycleRegistry(androidx.lifecycle.LifecycleRegistry registry) {
        this.registry = registry;
        this.state = LifecycleState.of(registry.getCurrentState());
    }

    /** The registry checks the thread itself. */
    public void enforceMainThread(String method) {
    }

    public void moveToState(LifecycleState next) {
        registry.setCurrentState(next.real());
        state = LifecycleState.of(registry.getCurrentState());
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        registry.handleLifecycleEvent(event.real());
        state = LifecycleState.of(registry.getCurrentState());
    }
}
