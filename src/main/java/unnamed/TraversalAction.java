package unnamed;

/**
 * Three ways a traversal can go on: continue, skip the current subtree, or cancel.
 */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
