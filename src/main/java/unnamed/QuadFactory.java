package unnamed;

/** A function of four arguments (Kotlin's Function4) under the name ContextFactory implements. */
public interface QuadFactory {
    Object create(Object first, Object second, Object third, Object fourth);
}
