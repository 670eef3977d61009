package unnamed;

/** Library internal (no behaviour here): what a Resolver resolves. */
public interface ParameterDeclaration {
}
