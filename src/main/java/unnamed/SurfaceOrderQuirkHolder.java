/*
 * Checks once, at construction, whether the quirk registry holds a SurfaceOrderQuirk and keeps the
 * answer.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderQuirkHolder {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderQuirkHolder() {
        this.hasSurfaceOrderQuirk = QuirkRegistry.quirks.find(SurfaceOrderQuirk.class) != null;
    }
}
