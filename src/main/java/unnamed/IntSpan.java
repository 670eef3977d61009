package unnamed;

/** An int progression (Kotlin's IntRange): first to last by step. */
public final class IntSpan {
    public static final Object Companion = new Object();

    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
