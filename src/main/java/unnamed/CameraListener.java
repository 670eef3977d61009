package unnamed;

/** Library internal (no behaviour here): the listener a CaptureController is given. */
public interface CameraListener {
}
