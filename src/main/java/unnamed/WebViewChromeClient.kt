/*
 * Feeds WebView loading progress and page titles into a shared WebViewState, which must be
 * assigned before the WebView calls back.
 */
package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView

public class WebViewChromeClient : WebChromeClient() {

    public lateinit var state: WebViewState

    public override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress reports that arrive after loading has finished are ignored, so the state never
        // returns to loading.
        if (state.contentState is LoadingFinished) return
        val progressFraction = newProgress.toFloat()
        // Progress arrives as 0 to 100; for example, 50 becomes 0.5f.
        state.contentState = LoadingProgress(progressFraction / 100.0f)
    }

    public override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        Logger.log(null, TitleLogMessage(title, 0), 3)
        state.pendingJob = title
    }
}
