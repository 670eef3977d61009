package unnamed;

import kotlin.Unit;

/** Kotlin's Unit, the value that a Kotlin function with no result returns. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit UNIT = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
