package unnamed;

/** Material 3's light onPrimary default (white), as a packed Color value. */
public final class ThemeDefaults {
    public static final long onPrimary = ArgbColors.fromArgb(0xFFFFFFFFL);

    private ThemeDefaults() {
    }
}
