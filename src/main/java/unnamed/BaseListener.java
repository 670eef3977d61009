package unnamed;

/** A listener type that ExtendedListener joins; it declares no members. */
public interface BaseListener {
}
