package unnamed;

/** Library internal (no behaviour here): the camera graph a CameraGraphHolder keeps. */
public interface CameraGraphHandle {
}
