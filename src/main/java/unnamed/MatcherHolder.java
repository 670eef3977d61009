package unnamed;

/** A regex match result (Kotlin's MatcherMatchResult): the java.util.regex.Matcher it reads. */
public final class MatcherHolder {
    public final Object matcher;

    public MatcherHolder(Object matcher) {
        this.matcher = matcher;
    }
}
