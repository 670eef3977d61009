package androidx.camera.core.internal.compat.quirk;

/** CameraX's marker for devices that need their surfaces in a fixed order. */
public final class SurfaceOrderQuirk {
}
