package unnamed;

/** A two-argument hook handed to SecureChannel by ChatUploadManager; SecureChannel only keeps it. */
public interface StartupAction {
    void invoke(Object first, Object second);
}
