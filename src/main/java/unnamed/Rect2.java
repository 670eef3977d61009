package unnamed;

/** An integer rectangle (Compose's IntRect); the callers read its left and top. */
public final class Rect2 {
    public final int left;
    public final int top;

    public Rect2(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
