package unnamed;

/** An open camera as the copied camera code holds it. */
public interface CameraHandle {
}
