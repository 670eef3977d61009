package unnamed;

/** Library internal (no behaviour here): the owner a CameraGraphHolder is made for. */
public interface GraphOwner {
}
