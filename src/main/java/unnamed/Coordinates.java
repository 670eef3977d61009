package unnamed;

/**
 * Library internal (no behaviour here): layout coordinates as FloatPairOperation reads them,
 * sizes and positions packed in one long.
 */
public interface Coordinates {
    long getSize();

    long localPositionOf(Coordinates source, long position);
}
