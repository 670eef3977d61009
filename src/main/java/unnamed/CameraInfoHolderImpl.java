package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's id and its characteristics. */
public final class CameraInfoHolderImpl extends CameraInfoHolder {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraInfoHolderImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
