package unnamed;

/** The token of a camera session. */
public interface SessionToken {
}
