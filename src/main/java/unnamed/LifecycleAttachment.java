package unnamed;

/** ComponentActivity internal named by ActivityActionTask case 2 (no caller). */
public final class LifecycleAttachment {
}
