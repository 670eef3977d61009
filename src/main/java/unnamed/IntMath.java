package unnamed;

/** Library internal (no behaviour here): the owner class MinIntOperator's reference names. */
public final class IntMath {
    private IntMath() {
    }
}
