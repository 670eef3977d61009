package unnamed;

/** ComponentActivity internal named by ActivityActionTask case 2 (no caller): androidx.activity does this work itself. */
public final class AttachmentHost {
    public void attach(LifecycleAttachment attachment) {
    }
}
