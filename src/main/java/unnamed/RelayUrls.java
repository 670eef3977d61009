package unnamed;

/** Where the relay serves the update's APK, and the HTTP client that downloads it (the update check's). */
public final class RelayUrls {
    public static final HttpClient client = UpdateChecker.httpClient;

    private RelayUrls() {
    }

    /** The APK's address on the relay. */
    public static String url(String relay) {
        return UpdateChecker.baseUrl(relay).concat("/mychat.apk");
    }
}
