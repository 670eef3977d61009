package unnamed;

/** One group of a regex match (Kotlin's MatchGroup): its text and range. */
public final class MatchGroupItem {
    public final String value;
    public final IntSpan range;

    public MatchGroupItem(String value, IntSpan range) {
        this.value = value;
        this.range = range;
    }
}
