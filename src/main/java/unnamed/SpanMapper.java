package unnamed;

/** Library internal (no behaviour here): an offset mapping, start and end. */
public interface SpanMapper {
    int mapStart(int index);

    int mapEnd(int index);
}
