package unnamed;

/** The scope that a ServiceBundle is built in. */
public interface ScopeContext {
}
