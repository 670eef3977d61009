package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The self-updater's state: the newest version the relay offers (null: none known), the HTTP
 * client that asks it, and the relay's base address for "/versione.json" and "/mychat.apk".
 */
public final class UpdateChecker {
    public static final MutableStateFlow latestVersion = StateFlowKt.MutableStateFlow(null);
    public static final HttpClient httpClient = new HttpClient(new HttpClientBuilder());

    private UpdateChecker() {
    }

    /** The relay address without a trailing "/". */
    public static String baseUrl(String relay) {
        String url = relay.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
