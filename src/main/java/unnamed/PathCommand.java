package unnamed;

/** A path command of an icon (MoveTo); ImageVectorBuilder turns it into Compose's PathNode. */
public abstract class PathCommand {
    public final int flags;

    protected PathCommand(int flags) {
        this.flags = flags;
    }
}
