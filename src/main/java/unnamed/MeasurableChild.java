package unnamed;

/** The child measured by ButtonContentLambda's layout cases 1 and 2 (no caller builds one). */
public interface MeasurableChild {
    MeasuredItem measure(long constraints);
}
