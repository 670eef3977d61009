/*
 * The first pre-draw unregisters this listener and then runs the task. Detaching only unregisters,
 * and the task does not run. The constructor registers nothing itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs a task once, before the view's next draw, then removes itself (androidx.core's OneShotPreDrawListener). */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable task;
    public ViewTreeObserver observer;

    public OneShotPreDrawListener(View view, Runnable task) {
        this.view = view;
        this.task = task;
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so a redraw the task causes cannot run it again.
        removeListener();
        task.run();
        return true;
    }

    public void removeListener() {
        (observer.isAlive() ? observer : view.getViewTreeObserver()).removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Reattaching can give the view a new observer, so the cached observer is updated.
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListener();
    }
}
