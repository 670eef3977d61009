package unnamed;

/** A predicate over list elements. */
public interface ElementFilter {
    boolean test(Object element);
}
