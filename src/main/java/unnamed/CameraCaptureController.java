/*
 * Keeps one camera's capture mode, override and pending-request queue, all guarded by a single
 * lock. Attaching a listener and resetting each queue a new request, numbered from a shared
 * counter, and launch a CaptureAction for it on the coroutine scope; key changes launch their own
 * action. The target mode comes from an override, the stored mode or the device profile, and is
 * then passed through what the camera metadata supports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class CameraCaptureController implements CaptureController, Resettable {
    public final CameraHost cameraInfo;
    public final DeviceProfile deviceProfile;
    public final CoroutineScopeHolder scope;
    public final Object lock = new Object();
    public final ArrayList pendingRequests = new ArrayList();
    public long requestCounter;
    public int mode = 2;
    public int state = 1;
    public boolean hasOverride;
    public Integer overrideValue;
    public CameraListener listener;

    public CameraCaptureController(CameraHost cameraInfo, DeviceProfile deviceProfile, CoroutineScopeHolder scope) {
        // These getClass() calls make a null cameraInfo or scope throw NullPointerException at
        // construction.
        cameraInfo.getClass();
        scope.getClass();
        this.cameraInfo = cameraInfo;
        this.deviceProfile = deviceProfile;
        this.scope = scope;
    }

    @Override
    public void onKeysChanged(Set keys) {
        Set keysCopy = CollectionJoiner.toSet((Iterable) keys);
        TextRunIteratorBase.launch(scope.coroutineScope, null, null, new CaptureAction(null, keysCopy, this, 11), 3);
    }

    @Override
    public void attachListener(CameraListener listener) {
        this.listener = listener;
        addPendingRequest();
    }

    public void failPending(Exception error) {
        Iterable snapshot;
        synchronized (lock) {
            // Requests are snapshotted and cleared under the lock but failed after it is released,
            // so fail callbacks run without the lock and new requests go into an empty queue.
            snapshot = CollectionJoiner.toList(pendingRequests);
            pendingRequests.clear();
        }
        for (PendingRequest request : (Iterable<PendingRequest>) snapshot) {
            request.fail(error);
        }
    }

    public int resolveTargetMode(int mode, boolean forceOverride, Integer customOverride) {
        int result;
        if (customOverride != null) {
            result = customOverride.intValue();
        } else {
            // Without a custom override, mode 0 takes the device profile default, mode 1 maps to 3
            // and any other mode maps to 1; the initial mode 2 gives 1.
            result = mode != 0 ? mode != 1 ? 1 : 3 : deviceProfile.getDefaultMode();
        }
        // A forced override replaces even a custom value with 5, but only when the metadata
        // reports 5 as supported.
        if (forceOverride) {
            CameraMetadata metadata = cameraInfo.metadata;
            metadata.getClass();
            if (CameraModeSupport.getSupportedMode(metadata, 5) == 5) {
                LogGate.log(3, "CXCP");
                result = 5;
            }
        }
        LogGate.log(3, "CXCP");
        return result;
    }

    public int getTargetMode() {
        int resolved;
        synchronized (lock) {
            resolved = CameraModeSupport.getSupportedMode(cameraInfo.metadata, resolveTargetMode(mode, hasOverride, overrideValue));
        }
        return resolved;
    }

    public PendingRequest addPendingRequest() {
        PendingRequest request = new PendingRequest();
        Counter counter = new Counter();
        synchronized (lock) {
            pendingRequests.add(request);
            // The counter is bumped and read inside the lock, so each request gets a distinct,
            // increasing number such as 1, 2, 3.
            counter.value = ++requestCounter;
        }
        TextRunIteratorBase.launch(scope.coroutineScope, null, null, new CaptureAction(null, this, counter, 12), 3);
        return request;
    }

    @Override
    public void reset() {
        synchronized (lock) {
            hasOverride = false;
            overrideValue = null;
            mode = 2;
            state = 1;
        }
        // Puts back the initial mode 2 and state 1 and clears the override, then queues a fresh
        // request outside the lock.
        addPendingRequest();
    }
}
