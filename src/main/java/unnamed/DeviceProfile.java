package unnamed;

/** Library internal (no behaviour here): the device's default capture mode. */
public interface DeviceProfile {
    int getDefaultMode();
}
