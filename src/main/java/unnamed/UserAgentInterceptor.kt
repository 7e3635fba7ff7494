/*
 * Rewrites the User-Agent header of each outgoing request from device build data, the app's
 * package name and engine info, then passes the request on down the chain.
 */
package unnamed

import android.content.Context
import android.os.Build

class UserAgentInterceptor(private val appContext: Context) : HttpInterceptor {
    override fun intercept(chain: InterceptorChain): HttpResponse2 {
        // The chain must be an InterceptorChainImpl; any other implementation fails this cast.
        val realChain = chain as InterceptorChainImpl
        val builder = realChain.request.newBuilder()
        // Removing the header first means the later add replaces any User-Agent already set
        // instead of adding a second value beside it.
        builder.removeHeader("User-Agent")
        (builder.headers as HeadersBuilder).add(
            "User-Agent",
            "JivoSDK-Android/2.4.0 (Mobile; Device=${Build.MANUFACTURER}/${Build.MODEL}; Platform=Android/${Build.VERSION.RELEASE},${Build.VERSION.SDK_INT}; Host=${appContext.packageName}; OkHttp=4.9.1); Engine=${EngineInfo.describe()}"
        )
        return realChain.proceed(builder.build())
    }

    companion object
}
