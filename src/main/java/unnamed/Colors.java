package unnamed;

/** Compose's Color.White and Color.Black as packed Color values. */
public final class Colors {
    public static final long White = ArgbColors.fromArgb(0xFFFFFFFFL);
    public static final long Black = ArgbColors.fromArgb(0xFF000000L);

    private Colors() {
    }
}
