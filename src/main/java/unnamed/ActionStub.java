package unnamed;

/** The camera screen's shutter (index 23); the camera issue gives it its work. */
public final class ActionStub implements ActionCallback {
    public final int index;

    public ActionStub(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
