/*
 * An immutable rectangle given by its four edge coordinates, with a shared all-zero DEFAULT.
 */
package unnamed;

/** A float rectangle (Compose's Rect). */
public final class FloatBounds {
    public static final FloatBounds DEFAULT = new FloatBounds(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * No ordering check is made, so left may exceed right and top may exceed bottom.
     */
    public FloatBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
