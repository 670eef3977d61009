package unnamed;

/** A node of a Compose tree (SwitchCallback case 7). */
public interface TreeNode {
}
