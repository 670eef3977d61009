package unnamed;

/** Gives a node (library internal, DeferredActionRunner kind 17). */
public interface NodeProvider {
    TreeNode get();
}
