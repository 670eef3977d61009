package unnamed;

/** An element folded into a comma-separated string (ComposeLambdaDispatcher case 8). */
public interface Part {
}
