package unnamed;

/** The runner that a ServiceBundle hands work to. */
public interface TaskRunner {
}
