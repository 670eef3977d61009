/*
 * Groups a scope, an Android Context, a task runner and a local store as final fields set once in
 * the constructor, with no null checks.
 */
package unnamed;

import android.content.Context;

/** What ContextFactory builds: its four arguments kept together. */
public final class ServiceBundle {
    public final ScopeContext scope;
    public final Context context;
    public final TaskRunner runner;
    public final LocalStore store;

    public ServiceBundle(ScopeContext scope, Context context, TaskRunner runner, LocalStore store) {
        this.scope = scope;
        this.context = context;
        this.runner = runner;
        this.store = store;
    }
}
