/*
 * Collects, as plain public fields with no checks, the settings that the HttpClient constructor
 * reads once. Reassigning a field after a client is built has no effect on that client.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Protocol;

/**
 * The settings of an HttpClient, set field by field. A null object or an untouched number means
 * OkHttp's own default (times in milliseconds, as OkHttp documents them).
 */
public final class HttpClientBuilder {
    /**
     * When left null, each HttpClient built from this builder gets its own new dispatcher. When
     * set, the same one is shared by every client built while it stays set.
     */
    public RequestBuilder dispatcher;
    public ConnectionPool connectionPool;
    /**
     * Final but mutable: add to these lists before building, because HttpClient copies them at
     * construction.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<Interceptor> networkInterceptors = new ArrayList<>();
    public EventListener.Factory eventListenerFactory;
    public boolean retryOnConnectionFailure = true;
    public Authenticator authenticator;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public CookieJar cookieJar;
    public Cache cache;
    public Dns dns;
    public Proxy proxy;
    public ProxySelector proxySelector;
    public Authenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public List<ConnectionSpec> connectionSpecs;
    public List<Protocol> protocols;
    public HostnameVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;
    /**
     * A value of 0 reaches OkHttp as no whole-call timeout, unlike the three 10-second timeouts
     * below.
     */
    public int callTimeoutMillis;
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
    public int writeTimeoutMillis = 10_000;
    public int pingIntervalMillis;
    public int minWebSocketMessageToCompress = 1024;
    public int webSocketCloseTimeout = 60_000;
    public Object routeDatabase;
    public Object taskRunner;
}
