package unnamed;

/** Places a popup (Compose's PopupPositionProvider): the packed offset for the anchor's rect. */
public interface PositionProvider {
    long calculatePosition(Rect2 anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize);
}
