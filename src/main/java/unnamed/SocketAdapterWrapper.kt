/*
 * Lazily creates one TLS adapter from the factory for the first matching socket and routes
 * protocol queries and extension setup to it. Until that happens, these calls return null or do
 * nothing.
 */
package unnamed

import javax.net.ssl.SSLSocket

class SocketAdapterWrapper(
    val socketAdapterFactory: SocketAdapterFactory
) : TlsSocketAdapter {

    var delegate: TlsSocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    /**
     * Reports support even before any delegate exists.
     */
    override fun isSupported(): Boolean = true

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so concurrent callers create the delegate at most once. After that, the stored
     * delegate is returned for any socket, without rechecking whether it matches.
     */
    @Synchronized
    fun findDelegate(socket: SSLSocket): TlsSocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createDelegate(socket)
        }
        return delegate
    }
}
