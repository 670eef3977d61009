package unnamed;

/** A payload that PayloadHolder keeps and PayloadVisitor visits; it declares no members. */
public interface Payload {
}
