/*
 * A two-argument function object that returns the smaller of two numbers as an Integer.
 */
package unnamed;

public final class MinIntOperator extends FunctionReferenceBase implements Function2Lambda {
    public static final MinIntOperator MIN = new MinIntOperator(2, IntMath.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        // intValue truncates non-integer arguments first: 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public MinIntOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
