package unnamed;

import java.util.NoSuchElementException;

/** An iterator's failure as a statement. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
