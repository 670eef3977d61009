package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** ComponentActivity's internals that ActivityActionTask's copied cases 0-4 name; androidx.activity does this work itself. */
public interface ComponentActivity {
    static void onBackInvokerEvent(OnBackPressedDispatcher dispatcher, ComponentActivity activity, LifecycleOwner source, Lifecycle.Event event) {
    }
}
