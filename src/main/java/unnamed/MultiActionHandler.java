package unnamed;

import it.mitevia.mychat.MainActivity;

/** The profile's save (index 4): name, public flag and avatar. It comes with the profile issue; until then it does nothing. */
public final class MultiActionHandler implements ThreeArgFunction {
    public final int index;
    public final MainActivity activity;

    public MultiActionHandler(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return UnitValue.INSTANCE;
    }
}
