package unnamed;

/** Library internal (no behaviour here): the spacing of a list entry. */
public final class Spacing {
}
