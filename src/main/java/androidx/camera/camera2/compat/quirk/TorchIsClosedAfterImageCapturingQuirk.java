package androidx.camera.camera2.compat.quirk;

/** CameraX's marker for devices whose torch turns off after a still capture. */
public final class TorchIsClosedAfterImageCapturingQuirk {
}
