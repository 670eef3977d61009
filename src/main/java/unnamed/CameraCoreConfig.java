/*
 * Declares option keys for camera-level configuration, each with a string id, a value type and a
 * null third argument. It also has a check that returns quietly when no session processor option
 * is set and otherwise calls ErrorLogger.report.
 */
package unnamed;

public interface CameraCoreConfig extends OptionConfig {
    Option useCaseConfigFactory = new Option("camerax.core.camera.useCaseConfigFactory", UseCaseConfigProvider.class, null);
    Option useCaseCombinationRequiredRule = new Option("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    Option sessionProcessor = new Option("camerax.core.camera.SessionProcessor", CameraSessionProcessor.class, null);
    Option isPostviewSupported = new Option("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    Option isCaptureProcessProgressSupported = new Option("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    default void verifySessionProcessor() {
        if (retrieveOption(sessionProcessor, null) == null) {
           return;
        } else {
            ErrorLogger.report();
        }
    }
}
