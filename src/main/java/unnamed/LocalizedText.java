package unnamed;

/**
 * Two values held together: an Italian source text with its translation, or a message type with
 * its body. component1 and component2 let Kotlin callers destructure it.
 */
public final class LocalizedText<A, B> {
    public final A first;
    public final B second;

    public LocalizedText(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }
}
