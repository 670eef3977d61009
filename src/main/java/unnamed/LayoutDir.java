package unnamed;

/** The layout direction a popup is placed in. */
public interface LayoutDir extends CombineContext {
}
