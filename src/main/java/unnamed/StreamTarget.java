package unnamed;

/** Where a library copy's collectors send a flow's values (ApkInstallCoroutine kind 1); nothing of the app uses it. */
public interface StreamTarget {
}
