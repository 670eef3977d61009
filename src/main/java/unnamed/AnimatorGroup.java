package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Library internal (no behaviour here): animators run as one, with one listener. */
public final class AnimatorGroup {
    public final List animators = new ArrayList();
    public AnimationListener listener;
    public boolean started;
}
