package unnamed;

/** Dispatches on-positioned callbacks (library internal, DeferredActionRunner kind 6). */
public abstract class PositionedDispatcher {
    public Object pending;

    public abstract void dispatch();
}
