/*
 * Kotlin function references bound to a MainActivity, with the method chosen by index.
 */
package unnamed;

import it.mitevia.mychat.MainActivity;

/** References to MainActivity's methods, by index: 5 micOk(), 6 chiediMic(). */
public final class FunctionRef extends FunctionReference implements ActionCallback {
    public final int index;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public Object invoke() {
        // receiver is the bound object passed to the constructor, so anything other than a
        // MainActivity makes this cast throw.
        MainActivity activity = (MainActivity) this.receiver;
        // Only index 5 returns micOk's result; any other index, not just 6, calls chiediMic and
        // returns Unit.
        if (index == 5) {
            return activity.micOk();
        }
        activity.chiediMic();
        return UnitValue.INSTANCE;
    }
}
