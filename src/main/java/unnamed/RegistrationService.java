package unnamed;

/**
 * Library internal (no behaviour here): the private result lambdas of libsignal's
 * net.RegistrationService that ServiceApplyFunction names (Q, t, F); libsignal keeps them private.
 */
public final class RegistrationService {
    private RegistrationService() {
    }

    public static Object Q(Long handle) {
        return null;
    }

    public static Object t(Long handle) {
        return null;
    }

    public static Object F(Object result) {
        return null;
    }
}
