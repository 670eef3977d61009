/*
 * Defines one shared semantics property key named "MagnifierPositionInRoot", created once when the
 * class loads.
 */
package unnamed;

public abstract class MagnifierConstants
{
    public static final SemanticsPropertyKey MAGNIFIER_POSITION_IN_ROOT_KEY;

    static {
        MAGNIFIER_POSITION_IN_ROOT_KEY = new SemanticsPropertyKey("MagnifierPositionInRoot");
    }
}
