/*
 * Abstract callback that receives a single int value through accept.
 */
package unnamed;

public abstract class IntCallback {
    public abstract void accept(int x);
}
