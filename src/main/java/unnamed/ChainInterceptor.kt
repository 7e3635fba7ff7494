/*
 * Intercepts a request chain in one of two modes fixed at construction. In mode 0 it checks, under
 * the call's lock, that the call still expects exchanges and has no open request or response body.
 * It then gets a healthy connection from the call's exchange finder and wraps a new codec in an
 * exchange stored on the call. Finally it marks both bodies open and proceeds with a copy of the
 * chain carrying that exchange. Every other mode forwards the request unchanged.
 */
package unnamed

import java.io.IOException

class ChainInterceptor(@JvmField val mode: Int) : Interceptor {
    init {
        if (mode == 1) {
            HttpLoggingInterceptor.logger
        }
    }

    override fun intercept(chain: Interceptor.Chain): HttpResponse2 {
        if (mode == 0) {
            val realChain = chain as RealInterceptorChain
            val call = realChain.call
            synchronized(call) {
                if (!call.expectMoreExchanges) {
                    throw IllegalStateException("released")
                }
                if (call.responseBodyOpen) {
                    throw IllegalStateException("Check failed.")
                }
                if (call.requestBodyOpen) {
                    throw IllegalStateException("Check failed.")
                }
            }
            val finder = call.exchangeFinder!!
            val client = call.client
            val codec: ExchangeCodec
            try {
                // The last argument is true for every request method other than GET.
                val connection = finder.findHealthyConnection(
                    realChain.connectTimeoutMillis,
                    realChain.readTimeoutMillis,
                    realChain.writeTimeoutMillis,
                    client.retryOnConnectionFailure,
                    realChain.request.method != "GET"
                )
                codec = connection.newCodec(client, realChain)
            } catch (e: RouteException) {
                finder.trackFailure(e.lastConnectException)
                throw e
            } catch (e: IOException) {
                finder.trackFailure(e)
                throw RouteException(e)
            }
            val exchange = Exchange1(0)
            exchange.call = call
            exchange.finder = finder
            exchange.codec = codec
            exchange.connection = codec.connection()
            call.interceptorScopedExchange = exchange
            call.exchange = exchange
            synchronized(call) {
                call.requestBodyOpen = true
                call.responseBodyOpen = true
            }
            // Cancellation is checked only after the exchange is installed and both bodies are
            // flagged open, so a canceled call still holds the exchange when this throws.
            if (call.canceled) {
                throw IOException("Canceled")
            } else {
                return realChain.copy(exchange = exchange).proceed2(realChain.request)
            }
        } else {
            val realChain = chain as RealInterceptorChain
            return realChain.proceed2(realChain.request)
        }
    }

    companion object {
        @JvmField val DEFAULT = ChainInterceptor(0)
    }
}
