/*
 * Socket adapter factory whose matchesSocket returns false after its platform checks, while create
 * returns a new PlatformTlsAdapter.
 */
package unnamed

import javax.net.ssl.SSLSocket

class SslSocketAdapter : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        val supported = TlsPlatform.isSupported
        TlsProviderCheck.check()
        return false
    }

    override fun create(sslSocket: SSLSocket): TlsSocketAdapter {
        return PlatformTlsAdapter()
    }
}
