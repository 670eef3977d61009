package unnamed;

/** A node of a Compose tree (SwitchCallback case 7). */
public interface TreeNode {

    /*
     * Read by DeferredActionRunner kind 17 (a library copy no job reaches). An interface keeps no
     * per-node state, so these are constants: the smallest support that compiles.
     */
    SemanticsTree tree = null;
    int generation = 0;
    NodeEntryMap config = null;
    AnimationKey key = null;
}
