package androidx.camera.camera2.compat.quirk;

/** CameraX's marker for devices whose ultra-wide flash captures come out underexposed. */
public final class UltraWideFlashCaptureUnderexposureQuirk {
}
