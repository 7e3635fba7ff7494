/*
 * Extends WebViewClient to mirror page loading into a WebViewState and navigation into a
 * WebViewNavigator, and both lateinit fields must be assigned before the first callback. A page
 * start resets the content to loading at 0 progress, clears queued events, the pending job and the
 * error, and starts a lazily launched timeout coroutine. A page finish marks the content Finished
 * and cancels that timeout. Resource and HTTP errors are queued as PageLoadError events without
 * changing the content state.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 封装[WebViewClient]，添加[WebViewState]和[WebViewNavigator]
 */
class WebViewStateClient : WebViewClient() {

    lateinit var state: WebViewState
    lateinit var navigator: WebViewNavigator

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        navigator.currentUrl.value = url
        super.doUpdateVisitedHistory(view, url, isReload)

        navigator.canGoBack.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    /**
     * @see [WebViewClient.onPageStarted]
     *
     * @param view The WebView that is initiating the callback.
     * @param url The url to be loaded.
     * @param favicon The favicon for this page if it already exists in the database.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        Logger.d { "onPageStarted $url" }

        state.contentState.value = ContentState.DefaultLoading(0F)
        state.eventQueue.clear()
        state.pendingJob.value = null
        state.error.value = null
        // timeoutJob is a single lazy Job, so start launches it only on the first page start. Once
        // it has completed or been cancelled, later calls to start do nothing.
        timeoutJob.start()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        Logger.d { "onPageFinished $url" }

        state.contentState.value = ContentState.Finished
        timeoutJob.cancel(null)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Logger.e { "ReceivedError(${request?.url}): $error" }
        // A null error is logged but nothing is queued.
        error?.let {
            state.eventQueue.add(
                PageLoadError(
                    it.errorCode,
                    it.description.toString(),
                    request?.url?.toString()
                )
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Logger.e { "ReceivedHttpError(${request?.url}): $errorResponse" }
        errorResponse?.let {
            state.eventQueue.add(
                PageLoadError(
                    it.statusCode, it.reasonPhrase, request?.url?.toString()
                )
            )
        }
    }

    // Started by onPageStarted and cancelled by onPageFinished.
    private val timeoutJob = CoroutineScope(
        Te0.c + b90.M("AccompanistWebViewClient Timeout Job", "AccompanistWebViewClient Timeout Job") + b90.B()
    ).launch(start = CoroutineStart.LAZY) {
        // After 10 × 1000 = 10000 ms, a page that has not reached Finished is marked Failed with
        // the given message.
        delay(10 * 1000)
        if (state.contentState.value !is ContentState.Finished) {
            state.contentState.value = ContentState.Failed("页面加载超时")
        }
    }
}
