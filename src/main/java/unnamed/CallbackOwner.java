package unnamed;

/** The argument of SwitchCallback's kind-28 constructor (not kept). */
public interface CallbackOwner {
}
