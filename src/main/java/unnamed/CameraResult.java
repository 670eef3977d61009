package unnamed;

/** A camera result of the copied camera code (CameraSuccess is one). */
public interface CameraResult {
}
