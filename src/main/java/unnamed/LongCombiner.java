/*
 * Contract that combines two long values into one, given a CombineContext.
 */
package unnamed;

public interface LongCombiner {
    long combine(long first, long second, CombineContext context);
}
