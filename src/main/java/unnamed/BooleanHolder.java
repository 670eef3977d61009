package unnamed;

/** A boolean a lambda writes its result into (Kotlin's Ref.BooleanRef). */
public final class BooleanHolder {
    public boolean value;
}
