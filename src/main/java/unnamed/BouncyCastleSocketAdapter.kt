/*
 * Bridges an SSLSocket abstraction to the Bouncy Castle JSSE provider. It reports support from
 * BouncyCastleSupport, reads the ALPN protocol a socket negotiated, and writes ALPN names into the
 * socket's parameters. Both socket methods cast to BCSSLSocket, so a socket from another provider
 * throws ClassCastException.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return false
    }

    override val isSupported: Boolean
        get() = BouncyCastleSupport.isAvailable

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val bcSocket = sslSocket as BCSSLSocket
        return bcSocket.applicationProtocol.let {
            // An empty negotiated protocol is reported as null, the same as no negotiation.
            if (it.isNullOrEmpty()) null else it
        }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<String>
    ) {
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val sslParameters: BCSSLParameters = bcSocket.parameters
            sslParameters.applicationProtocols =
                ProtocolNames.alpnProtocolNames(protocols).toTypedArray()
            // The parameters object is read, changed and then set back on the socket.
            bcSocket.parameters = sslParameters
        }
    }

    companion object
}
