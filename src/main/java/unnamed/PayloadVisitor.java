/*
 * Abstract visitor with a single hook, visit, that receives a Payload.
 */
package unnamed;

public abstract class PayloadVisitor {
    public abstract void visit(Payload payload);
}
