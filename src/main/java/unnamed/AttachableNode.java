package unnamed;

/** A tree node that can be deactivated (SwitchCallback case 7 reports applies to such a node). */
public abstract class AttachableNode implements TreeNode {
    public boolean deactivated;
}
