/*
 * Holds a required owner plus a camera graph handle that is assigned after construction;
 * getCameraGraph throws through ValueEquality.throwUninitialized if the handle is read before
 * assignment.
 */
package unnamed;

public final class CameraGraphHolder {
    public final GraphOwner owner;
    public CameraGraphHandle cameraGraph;

    public CameraGraphHolder(GraphOwner owner) {
        // Fails fast on a null owner.
        owner.getClass();
        this.owner = owner;
    }

    public final CameraGraphHandle getCameraGraph() {
        CameraGraphHandle cameraGraph = this.cameraGraph;

        if (cameraGraph == null) {
            ValueEquality.throwUninitialized("cameraGraph");
            throw null;
        }

        return cameraGraph;
    }
}
