package unnamed;

/** Holds a camera's quirks by class (library internal, DeferredActionRunner kind 25). */
public final class QuirkHolder {
    public QuirkList quirks;
}
