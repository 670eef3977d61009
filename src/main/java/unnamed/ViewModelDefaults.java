/*
 * Both helpers read the ComponentActivity's own defaults and wrap them in this package's
 * ViewModelFactory or CreationExtras; each call builds a new wrapper and nothing is cached.
 */
package unnamed;

/** The activity's default view-model factory and creation extras. */
public final class ViewModelDefaults {
    private ViewModelDefaults() {
    }

    public static ViewModelFactory defaultFactory(androidx.activity.ComponentActivity activity) {
        return new ViewModelFactory(activity.getDefaultViewModelProviderFactory());
    }

    public static CreationExtras defaultExtras(androidx.activity.ComponentActivity activity) {
        return new CreationExtras(activity.getDefaultViewModelCreationExtras());
    }
}
