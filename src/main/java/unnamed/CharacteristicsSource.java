package unnamed;

/** Reads a camera characteristic (library internal, DeferredActionRunner's default kind). */
public interface CharacteristicsSource {
    Object get(android.hardware.camera2.CameraCharacteristics.Key<?> key);
}
