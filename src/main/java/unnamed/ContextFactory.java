/*
 * Casts its four untyped arguments, in order, to ScopeContext, Context, TaskRunner and LocalStore
 * and wraps them in a new ServiceBundle; an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements QuadFactory {
	@Override
	public final Object create(Object scopeArg, Object contextArg, Object runnerArg, Object storeArg) {
		ScopeContext scope = (ScopeContext) scopeArg;
		Context context = (Context) contextArg;
		TaskRunner executor = (TaskRunner) runnerArg;
		LocalStore db = (LocalStore) storeArg;
		return new ServiceBundle(scope, context, executor, db);
	}
}
