/*
 * Rewrites each request's target from its "url" header values. Each recognised value takes a host
 * from MessageStorage, and the request proceeds without those headers. Values are applied in
 * header order to one builder, so a later host replaces an earlier one, and unknown values change
 * nothing. The domain-based cases fall back to a locale-dependent default when the stored domain
 * is blank.
 */
package unnamed

import java.net.URL
import java.util.Locale
import unnamed.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostRewriteInterceptor(
    private val storage: MessageStorage,
    private val logger: DebugLogger,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // The default domain is chosen per request from the current default locale's language.
        val language: String = Locale.getDefault().getLanguage()
        val defaultDomain = if (language.lowercase() == "ru") "jivo.ru" else "fensanix.com"
        val newUrlBuilder: HttpUrl.Builder = url.newBuilder()
        val params = request.headers("url")
        for (param in params) {
            when (param) {
                "api" -> {
                    newUrlBuilder.host(
                        host = storage.apiHost(),
                    )
                }

                "node" -> {
                    // Prefixing a scheme lets java.net.URL split a stored "host:port" value into
                    // host and port.
                    val host = "https://${storage.host()}"
                    val hostUrl = URL(host)
                    val newHost = hostUrl.host
                    newUrlBuilder.host(
                        host = newHost,
                    )
                    // A port of -1 means none was given, so the request keeps its existing port.
                    if (hostUrl.port != -1) {
                        newUrlBuilder.port(
                            port = hostUrl.port,
                        )
                    }
                }

                "sdk" -> {
                    // e.g. a blank stored domain on a non-Russian device gives sdk.fensanix.com.
                    val domain = storage.domain().ifBlank { defaultDomain }
                    val newHost = "sdk.$domain"
                    newUrlBuilder.host(newHost)
                    // Only this case logs, and it logs the URL as built so far, before any later
                    // header values are applied.
                    logger.log(newUrlBuilder.toString())
                }

                "push" -> {
                    val domain = storage.domain().ifBlank { defaultDomain }
                    val newHost = "push.$domain"
                    newUrlBuilder.host(newHost)
                }

                "telemetry" -> {
                    val domain = storage.domain().ifBlank { defaultDomain }
                    val newHost = "telemetry.$domain"
                    newUrlBuilder.host(newHost)
                }

                else -> {}
            }
        }
        val newUrl: HttpUrl = newUrlBuilder.build()
        val newRequest: Request.Builder = request.newBuilder()
        // Every "url" header is removed, so none of them reaches the rest of the chain.
        newRequest.removeHeader("url")
        newRequest.url(newUrl)
        return chain.proceed(newRequest.build())
    }

    companion object
}
