/*
 * Holds the mutable settings for building an HTTP client. Each setting starts with a default, so a
 * caller changes only what it needs.
 */
package unnamed

import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class HttpClientBuilder {
    /**
     * These five start null, unlike the fields below, which all start with a value.
     */
    var eventListenerFactory: ListenerFactory? = null
    var cache: HttpCache? = null
    var proxySelector: ProxySelector? = null
    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var certificatePinner: CertificatePinning? = null
    var dispatcher = RequestDispatcher()
    var connectionPool = PhoneTextWatcher(14)
    /**
     * Both lists are val, so callers add interceptors to them rather than replacing the list.
     */
    val interceptors = ArrayList<Any?>()
    val networkInterceptors = ArrayList<Any?>()
    var cookieJar = CookieJarImpl(2)
    var followRedirects = true
    var authenticator: ClientAuthenticator = Authenticators.DEFAULT
    /**
     * Copies the value authenticator has when the builder is made; assigning authenticator later
     * leaves this field unchanged.
     */
    var proxyAuthenticator: ClientAuthenticator = authenticator
    var followSslRedirects = true
    var retryOnConnectionFailure = true
    var dns: SharedInstances = SharedInstances.DEFAULT
    var routeDatabase: CrashReporter = CrashReporter.DEFAULT
    var socketFactory: SocketFactory = SocketFactory.getDefault()
    var connectionSpecs: List<*> = ClientBuilderHolder.DEFAULT_CONNECTION_SPECS
    var protocols: List<*> = ClientBuilderHolder.DEFAULT_PROTOCOLS
    var hostnameVerifier: HostnameVerifier = OkHostnameVerifiers.DEFAULT
    var eventFlags = EventFlags.DEFAULT
    /**
     * All three timeouts start at 10000.
     */
    var connectTimeout = 10000
    var readTimeout = 10000
    var writeTimeout = 10000
    var minWebSocketMessageToCompress: Long = 1024
}
