/*
 * Runs a one-shot vertical slide on the layout's a0 object, with the direction picked by mode.
 * Each branch first calls g() on the layout, then starts an a0.animate() chain with u0 as listener
 * and stores the returned animator in t0.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayTask implements Runnable {
	public final int mode;
	public final ActionBarOverlayLayout layout;

	public ActionBarOverlayTask(ActionBarOverlayLayout layout, int mode)
	{
		this.mode = mode;
		this.layout = layout;
	}

	@Override
	public final void run() {
		switch (mode)
		{
			// Mode 0 slides back to translationY 0.
			case 0 ->
			{
				layout.g();
				layout.t0 = layout.a0.animate().translationY(0.0f).setListener(layout.u0);
				return;
			}
			default -> {
				layout.g();
				// Any other mode moves up by the current height: a height of 120 gives a target of
				// -120.
				layout.t0 = layout.a0.animate().translationY(-layout.a0.getHeight()).setListener(layout.u0);
				return;
			}
		}
	}
}
