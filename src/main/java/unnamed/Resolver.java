/*
 * Resolves a parameter declaration into a Resolution through one abstract method.
 */
package unnamed;

public interface Resolver {
    Resolution resolve(ParameterDeclaration paramDecl);

    @Override
    int hashCode();
}
