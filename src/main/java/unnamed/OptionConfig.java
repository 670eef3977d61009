package unnamed;

/** A configuration read by option (CameraX ReadableConfig). */
public interface OptionConfig {
    /** The option's value, or valueIfMissing when it is not set. */
    Object retrieveOption(Option option, Object valueIfMissing);
}
