package unnamed;

/** How far a stylus hover reaches beyond a node's bounds (Compose's DpTouchBoundsExpansion). */
public interface BoundsExpansion {
}
