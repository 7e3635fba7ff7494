/*
 * Value type for one connection route: target address, proxy and socket address. Equality and
 * hashing use all three, while toString prints only the socket address.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class ConnectionRoute(
    val address: Address,
    proxy: Proxy,
    socketAddress: InetSocketAddress
) {
    val proxy: Proxy

    val socketAddress: InetSocketAddress

    init {
        this.proxy = proxy
        this.socketAddress = socketAddress
    }

    override fun equals(obj: Any?): Boolean {
        return obj is ConnectionRoute && (obj as ConnectionRoute).address == address && (obj as ConnectionRoute).proxy == proxy && (obj as ConnectionRoute).socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        var result = 17
        // Hashes the same three fields that equals compares, so routes that compare equal always
        // hash alike.
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "Route{$socketAddress}"
    }
}
