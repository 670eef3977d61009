package unnamed;

/** The value type of CameraCoreConfig's use-case config factory option. */
public interface UseCaseConfigProvider {
}
