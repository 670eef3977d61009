package unnamed;

/** A kotlinx flow read by a library copy's collectors (ApkInstallCoroutine kind 1); nothing of the app uses it. */
public interface StreamSource {
}
