/*
 * Freezes an HttpClientBuilder's settings into final fields and builds one OkHttpClient from them
 * on demand. The constructor creates a dispatcher and a connection pool when the builder left them
 * null, and copies the two interceptor lists; it keeps the other lists and objects by reference.
 * okHttp() builds the OkHttp client once, under the instance lock, and returns that same instance
 * on every later call. So every HttpCall made for this client runs on one OkHttp client, one
 * dispatcher and one pool.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * The settings of a builder, fixed; the OkHttp client made from them does the network work.
 * Clients made from copied settings share the dispatcher and the connection pool.
 */
public final class HttpClient {
    /**
     * Wraps the OkHttp Dispatcher that okHttp() hands to OkHttp; it is never null after
     * construction, because the constructor supplies one.
     */
    public final RequestBuilder dispatcher;
    public final ConnectionPool connectionPool;
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;
    public final EventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final CookieJar cookieJar;
    public final Cache cache;
    public final Dns dns;
    public final Proxy proxy;
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final int callTimeoutMillis;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int pingIntervalMillis;
    public final int minWebSocketMessageToCompress;
    public final int webSocketCloseTimeout;
    public final Object routeDatabase;
    public final Object taskRunner;
    /**
     * Null until the first okHttp() call; it is read and written only inside the synchronized
     * okHttp(), so this object's monitor guards it.
     */
    private OkHttpClient okHttp;

    public HttpClient(HttpClientBuilder builder) {
        // The defaults are made here, not in the builder, so each client built from a builder that
        // left these fields null gets its own new dispatcher and pool.
        this.dispatcher = builder.dispatcher != null ? builder.dispatcher : new RequestBuilder(new Dispatcher());
        this.connectionPool = builder.connectionPool != null ? builder.connectionPool : new ConnectionPool();
        // These are new ArrayLists, so interceptors the builder gains after this point never reach
        // this client.
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.networkInterceptors = new ArrayList<>(builder.networkInterceptors);
        this.eventListenerFactory = builder.eventListenerFactory;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followRedirects = builder.followRedirects;
        this.followSslRedirects = builder.followSslRedirects;
        this.cookieJar = builder.cookieJar;
        this.cache = builder.cache;
        this.dns = builder.dns;
        this.proxy = builder.proxy;
        this.proxySelector = builder.proxySelector;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.connectionSpecs = builder.connectionSpecs;
        this.protocols = builder.protocols;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.certificatePinner = builder.certificatePinner;
        this.callTimeoutMillis = builder.callTimeoutMillis;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.writeTimeoutMillis;
        this.pingIntervalMillis = builder.pingIntervalMillis;
        this.minWebSocketMessageToCompress = builder.minWebSocketMessageToCompress;
        this.webSocketCloseTimeout = builder.webSocketCloseTimeout;
        this.routeDatabase = builder.routeDatabase;
        this.taskRunner = builder.taskRunner;
    }

    /** The OkHttp client with these settings, made on first use. */
    public synchronized OkHttpClient okHttp() {
        // After the first build the client is cached, so later changes to these fields are never
        // seen. Because the method is synchronized, two threads racing on the first call still get
        // one instance.
        if (okHttp != null) return okHttp;
        // Booleans and times are always passed, so untouched builder values are applied as they
        // stand: 10_000 ms for connect, read and write, and 0 for call timeout and ping interval,
        // which OkHttp treats as none.
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .dispatcher(dispatcher.dispatcher)
                .connectionPool(connectionPool)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .followRedirects(followRedirects)
                .followSslRedirects(followSslRedirects)
                .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .pingInterval(pingIntervalMillis, TimeUnit.MILLISECONDS)
                .minWebSocketMessageToCompress(minWebSocketMessageToCompress);
        // Appended in list order, which is the order in which OkHttp runs them.
        b.interceptors().addAll(interceptors);
        b.networkInterceptors().addAll(networkInterceptors);
        // Each nullable setting is passed only when it is non-null, so a null leaves OkHttp's own
        // default in place.
        if (eventListenerFactory != null) b.eventListenerFactory(eventListenerFactory);
        if (authenticator != null) b.authenticator(authenticator);
        if (cookieJar != null) b.cookieJar(cookieJar);
        if (cache != null) b.cache(cache);
        if (dns != null) b.dns(dns);
        if (proxy != null) b.proxy(proxy);
        if (proxySelector != null) b.proxySelector(proxySelector);
        if (proxyAuthenticator != null) b.proxyAuthenticator(proxyAuthenticator);
        if (socketFactory != null) b.socketFactory(socketFactory);
        if (connectionSpecs != null) b.connectionSpecs(connectionSpecs);
        if (protocols != null) b.protocols(protocols);
        if (hostnameVerifier != null) b.hostnameVerifier(hostnameVerifier);
        if (certificatePinner != null) b.certificatePinner(certificatePinner);
        okHttp = b.build();
        return okHttp;
    }
}
