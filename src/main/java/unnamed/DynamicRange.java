package unnamed;

/** Library internal (no behaviour here): a part of an OutputConfig. */
public interface DynamicRange {
}
