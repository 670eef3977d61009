package unnamed;

/** Library internal (no behaviour here): the context a LongCombiner is handed. */
public interface CombineContext {
}
