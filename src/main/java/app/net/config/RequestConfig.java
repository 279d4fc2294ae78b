/*
 * Holds a set of HTTP request options in final fields that the package-private constructor sets
 * once: proxy, local address, cookie spec, redirect, authentication, timeout and decompression
 * settings. Instances come from the nested Builder, which starts from its own defaults. Chained
 * setters change the builder until build passes every field to the constructor in order. DEFAULT
 * is one such build with no setters applied. Only some fields have getters; the rest are visible
 * through toString.
 */
package app.net.config;

import cz.msebera.android.httpclient.HttpHost;

import java.net.InetAddress;
import java.util.Collection;

/**
 * Immuatble class encapsulating request configuration items.
 *
 */
public class RequestConfig implements Cloneable {
    /**
     * Created when the class loads, from the Builder defaults alone. Redirects are on with at most
     * 50, relative redirects and authentication are on, and all three timeouts are -1. Everything
     * else is false or null.
     */
    public static final RequestConfig DEFAULT = new Builder().build();

    private final boolean expectContinueEnabled;
    private final HttpHost proxy;

    private final InetAddress localAddress;

    private final boolean staleCheckEnabled;
    private final String cookieSpec;
    private final boolean redirectsEnabled;
    private final boolean relativeRedirectsAllowed;
    private final boolean circularRedirectsAllowed;
    private final int maxRedirects;
    private final boolean authenticationEnabled;
    /**
     * Both scheme collections are stored as the caller passed them, not copied. Later changes to
     * that collection are therefore seen through the getters.
     */
    private final Collection<String> targetPreferredAuthSchemes;
    private final Collection<String> proxyPreferredAuthSchemes;

    private final int connectionRequestTimeout;
    private final int connectTimeout;
    private final int socketTimeout;

    private final boolean decompressionEnabled;

    /**
     * Package-private, so outside this package the Builder is the only way to create an instance.
     * Arguments are positional and must match the order used in build.
     */
    RequestConfig(
            boolean expectContinueEnabled,
            HttpHost proxy,
            InetAddress localAddress,
            boolean staleCheckEnabled,
            String cookieSpec,
            boolean redirectsEnabled,
            boolean relativeRedirectsAllowed,
            boolean circularRedirectsAllowed,
            int maxRedirects,
            boolean authenticationEnabled,
            Collection<String> targetPreferredAuthSchemes,
            Collection<String> proxyPreferredAuthSchemes,
            int connectionRequestTimeout,
            int connectTimeout,
            int socketTimeout,
            boolean decompressionEnabled) {
        super();
        this.expectContinueEnabled = expectContinueEnabled;
        this.proxy = proxy;
        this.localAddress = localAddress;
        this.staleCheckEnabled = staleCheckEnabled;
        this.cookieSpec = cookieSpec;
        this.redirectsEnabled = redirectsEnabled;
        this.relativeRedirectsAllowed = relativeRedirectsAllowed;
        this.circularRedirectsAllowed = circularRedirectsAllowed;
        this.maxRedirects = maxRedirects;
        this.authenticationEnabled = authenticationEnabled;
        this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
        this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
        this.connectionRequestTimeout = connectionRequestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.decompressionEnabled = decompressionEnabled;
    }

    /**
     * Returns a new {@link Builder} instance with default settings.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCookieSpec() {
        return this.cookieSpec;
    }

    public boolean isRelativeRedirectsAllowed() {
        return this.relativeRedirectsAllowed;
    }

    public boolean isCircularRedirectsAllowed() {
        return this.circularRedirectsAllowed;
    }

    /**
     * Delegates to copy so that subclasses can change how copying works. The result is the same
     * shallow copy that Object.clone makes.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public Collection<String> getTargetPreferredAuthSchemes() {
        return this.targetPreferredAuthSchemes;
    }

    public Collection<String> getProxyPreferredAuthSchemes() {
        return this.proxyPreferredAuthSchemes;
    }

    /**
     * super.clone succeeds only because the class implements Cloneable. It copies field values, so
     * the clone shares proxy, localAddress and both scheme collections with the original.
     */
    protected RequestConfig copy() throws CloneNotSupportedException {
        return (RequestConfig) super.clone();
    }

    @Override
    public String toString() {
        // Prints every field except staleCheckEnabled, with maxRedirects listed before
        // circularRedirectsAllowed.
        StringBuilder builder = new StringBuilder();
        builder.append("[")
                .append("expectContinueEnabled=")
                .append(expectContinueEnabled)
                .append(", proxy=")
                .append(proxy)
                .append(", localAddress=")
                .append(localAddress)
                .append(", cookieSpec=")
                .append(cookieSpec)
                .append(", redirectsEnabled=")
                .append(redirectsEnabled)
                .append(", relativeRedirectsAllowed=")
                .append(relativeRedirectsAllowed)
                .append(", maxRedirects=")
                .append(maxRedirects)
                .append(", circularRedirectsAllowed=")
                .append(circularRedirectsAllowed)
                .append(", authenticationEnabled=")
                .append(authenticationEnabled)
                .append(", targetPreferredAuthSchemes=")
                .append(targetPreferredAuthSchemes)
                .append(", proxyPreferredAuthSchemes=")
                .append(proxyPreferredAuthSchemes)
                .append(", connectionRequestTimeout=")
                .append(connectionRequestTimeout)
                .append(", connectTimeout=")
                .append(connectTimeout)
                .append(", socketTimeout=")
                .append(socketTimeout)
                .append(", decompressionEnabled=")
                .append(decompressionEnabled)
                .append("]");
        return builder.toString();
    }

    /**
     * Builder for {@link RequestConfig} instances.
     */
    public static class Builder {
        /**
         * Fields mirror RequestConfig one for one. Fields the constructor does not set keep Java
         * defaults: expectContinueEnabled and circularRedirectsAllowed start false, and proxy,
         * localAddress, cookieSpec and both scheme collections start null.
         */
        private boolean expectContinueEnabled;
        private HttpHost proxy;
        private InetAddress localAddress;
        private boolean staleCheckEnabled;
        private String cookieSpec;
        private boolean redirectsEnabled;
        private boolean relativeRedirectsAllowed;
        private boolean circularRedirectsAllowed;
        private int maxRedirects;
        private boolean authenticationEnabled;
        private Collection<String> targetPreferredAuthSchemes;
        private Collection<String> proxyPreferredAuthSchemes;
        private int connectionRequestTimeout;
        private int connectTimeout;
        private int socketTimeout;

        /**
         * No setter exists for this field, so every config made by a Builder has
         * decompressionEnabled true.
         */
        private boolean decompressionEnabled;

        /**
         * Package-private, so callers outside the package get a builder through newBuilder. The
         * timeouts start at -1 until a setter replaces them.
         */
        Builder() {
            super();
            this.staleCheckEnabled = false;
            this.redirectsEnabled = true;
            this.maxRedirects = 50;
            this.relativeRedirectsAllowed = true;
            this.authenticationEnabled = true;
            this.connectionRequestTimeout = -1;
            this.connectTimeout = -1;
            this.socketTimeout = -1;
            this.decompressionEnabled = true;
        }

        public Builder setExpectContinueEnabled(final boolean expectContinueEnabled) {
            this.expectContinueEnabled = expectContinueEnabled;
            return this;
        }

        public Builder setProxy(final HttpHost proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder setLocalAddress(final InetAddress address) {
            this.localAddress = address;
            return this;
        }

        /**
         * @deprecated do not use.
         */
        @Deprecated
        public Builder setStaleCheckEnabled(final boolean staleCheckEnabled) {
            // Still stored and passed to build, so a value set here does reach the built config.
            this.staleCheckEnabled = staleCheckEnabled;
            return this;
        }

        public Builder setCookieSpec(final String cookieSpec) {
            this.cookieSpec = cookieSpec;
            return this;
        }

        public Builder setRedirectsEnabled(final boolean redirectsEnabled) {
            this.redirectsEnabled = redirectsEnabled;
            return this;
        }

        public Builder setRelativeRedirectsAllowed(final boolean relativeRedirectsAllowed) {
            this.relativeRedirectsAllowed = relativeRedirectsAllowed;
            return this;
        }

        public Builder setCircularRedirectsAllowed(final boolean circularRedirectsAllowed) {
            this.circularRedirectsAllowed = circularRedirectsAllowed;
            return this;
        }

        /**
         * Stored as given with no range check, so zero or negative values pass through unchanged.
         */
        public Builder setMaxRedirects(final int maxRedirects) {
            this.maxRedirects = maxRedirects;
            return this;
        }

        public Builder setAuthenticationEnabled(final boolean authenticationEnabled) {
            this.authenticationEnabled = authenticationEnabled;
            return this;
        }

        public Builder setTargetPreferredAuthSchemes(final Collection<String> targetPreferredAuthSchemes) {
            this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
            return this;
        }

        public Builder setProxyPreferredAuthSchemes(final Collection<String> proxyPreferredAuthSchemes) {
            this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
            return this;
        }

        /**
         * The timeout setters store the value unchecked; any timeout left unset stays -1.
         */
        public Builder setConnectTimeout(final int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setConnectionRequestTimeout(final int connectionRequestTimeout) {
            this.connectionRequestTimeout = connectionRequestTimeout;
            return this;
        }

        public Builder setSocketTimeout(final int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        /**
         * Each call creates a new RequestConfig from the builder's current values, so one builder
         * can produce several configs. Changing the builder afterwards does not alter configs
         * already built, except through the shared scheme collections.
         */
        public RequestConfig build() {
            return new RequestConfig(
                    expectContinueEnabled,
                    proxy,
                    localAddress,
                    staleCheckEnabled,
                    cookieSpec,
                    redirectsEnabled,
                    relativeRedirectsAllowed,
                    circularRedirectsAllowed,
                    maxRedirects,
                    authenticationEnabled,
                    targetPreferredAuthSchemes,
                    proxyPreferredAuthSchemes,
                    connectionRequestTimeout,
                    connectTimeout,
                    socketTimeout,
                    decompressionEnabled);
        }
    }
}
