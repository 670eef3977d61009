/*
 * Picks the random-number provider once, when the class loads: an SDK level below 34 gets
 * LegacyPlatformSupport, while a null or higher level gets ThreadLocalRandomProvider.
 */
package unnamed;

public abstract class ApiLevelSelector {
    public static final PlatformRandomBase platform;

    static {
        Integer apiLevel = SdkLevel.current;
        boolean useDefault;
        if (apiLevel != null && apiLevel.intValue() < 34) {
            useDefault = false;
        } else {
            useDefault = true;
        }

        platform = useDefault ? new ThreadLocalRandomProvider() : new LegacyPlatformSupport();
    }

    public ApiLevelSelector() {}

    public ApiLevelSelector(int i) {}
}
