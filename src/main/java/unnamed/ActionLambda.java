package unnamed;

import it.mitevia.mychat.MainActivity;

/**
 * The setup screen's create action (index 1): gets the form's values. Creating the identity is
 * issue 4; until then it does nothing.
 */
public final class ActionLambda implements ValueCallback, ActionCallback {
    public final int index;
    public final MainActivity activity;

    public ActionLambda(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object form) {
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
