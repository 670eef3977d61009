package unnamed;

/** A source of the current packed offset. */
public interface OffsetSource extends ValueSource {
    long current();
}
