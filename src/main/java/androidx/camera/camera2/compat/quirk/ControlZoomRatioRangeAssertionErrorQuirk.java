package androidx.camera.camera2.compat.quirk;

/** CameraX's marker for devices whose zoom ratio range read fails with an AssertionError. */
public final class ControlZoomRatioRangeAssertionErrorQuirk {
}
