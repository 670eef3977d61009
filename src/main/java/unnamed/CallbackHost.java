package unnamed;

/** The argument of SwitchCallback's kind-23 constructor (not kept). */
public interface CallbackHost {
}
