package unnamed;

/** Library internal (no behaviour here): the type CommonHelpers' outline bag implements. */
public interface HelperContract {
}
