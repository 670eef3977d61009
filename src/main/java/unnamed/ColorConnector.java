package unnamed;

/** Converts colors from one color space to another (Compose's Connector). */
public abstract class ColorConnector {
    public final RgbSpace source;
    public final RgbSpace destination;
    public final RgbSpace transformDestination;
    public final Object transform;

    protected ColorConnector(RgbSpace source, RgbSpace destination, RgbSpace transformDestination, Object transform) {
        this.source = source;
        this.destination = destination;
        this.transformDestination = transformDestination;
        this.transform = transform;
    }

    /** The packed color converted. */
    public abstract long transform(long color);
}
