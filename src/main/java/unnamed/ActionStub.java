package unnamed;

/** The camera screen's shutter (index 23), shown disabled while a picture is taken; its click does nothing. */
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
