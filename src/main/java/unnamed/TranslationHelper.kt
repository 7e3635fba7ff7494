/*
 * Connects Android view translation to Compose semantics nodes. createTranslationRequests turns
 * the text of each requested virtual view into a ViewTranslationRequest for the consumer.
 * translate sends a response batch to applyTranslations, which passes each translated text to the
 * node's translate semantics action. Both find nodes by virtual view id through compat.z().
 */
package unnamed

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import java.util.function.Consumer

object TranslationHelper {
    fun createTranslationRequests(
        compat: AndroidComposeViewAccessibilityDelegateCompat,
        virtualViewIds: LongArray,
        results: IntArray,
        requestsCompleted: Consumer<ViewTranslationRequest>
    ) {
        // Ids arrive as longs and are narrowed to Int for the lookup; ids with no entry or no
        // semantics node produce no request.
        for (id in virtualViewIds) {
            val virtualViewId = id.toInt()
            val nodeHolder = compat.z()[virtualViewId]
            if (nodeHolder == null) {
                continue
            }

            val semanticsNode = nodeHolder.semanticsNode ?: continue
            ViewTranslationCompat.prepareRequests()
            val translationRequest =
                ViewTranslationCompat.createRequestBuilder(
                    compat.d_2.autofillId,
                    semanticsNode.id
                )
            // The node's text list is joined with newlines, so ["a", "b"] becomes "a\nb"; nodes
            // without that property produce no request.
            val text = ((SharedUtils.getOrNull(semanticsNode.semanticsConfig, SemanticsProperties.textKey) as List<*>?)
                ?.joinToString("\n"))
            if (text == null) {
                continue
            }
            val value = TranslationRequestValue.forText(
                TranslationText(6, text, null))
            ViewTranslationCompat.setTranslationValue(translationRequest, value)
            requestsCompleted.accept(translationRequest.build())
        }
    }

    fun translate(
        view: AndroidComposeViewAccessibilityDelegateCompat,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // The view translation APIs exist only from API 31 (Android 12), so older versions return
        // before touching them.
        if (Build.VERSION.SDK_INT < 31) {
            return
        }
        // On the main thread the translations are applied directly; on any other thread an
        // ExecutorTask is posted through view.d_2 rather than run on the caller.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslations(view, response)
        } else {
            view.d_2.post(ExecutorTask(0,view,response))
        }
    }

    @JvmStatic
    fun applyTranslations(
        compat: AndroidComposeViewAccessibilityDelegateCompat,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // Walks the response by index and uses each key as the virtual view id; entries without a
        // text value, node, translate action or action function are skipped.
        for (i in 0 until response.size()) {
            val virtualViewId = response.keyAt(i)
            response[virtualViewId]?.run {
                ViewTranslationCompat.getResponseValue(this)
                    ?.text
                    ?.let {
                        val reference = compat.z()[virtualViewId.toInt()]
                        val config = reference?.semanticsNode
                        if (config != null) {
                            val action = SharedUtils.getOrNull(config.semanticsConfig, SemanticsActions.translateKey) as ActionHolder?
                            if (action != null) {
                                @Suppress("UNCHECKED_CAST")
                                val actionP = action.action as ((TranslationText) -> Any?)?
                                if (actionP != null) {
                                    // The translated text is wrapped the same way as in
                                    // createTranslationRequests, as TranslationText(6, text,
                                    // null).
                                    actionP.invoke(TranslationText(6, it.toString(), null))

                                }
                            }
                        }
                    }
            }
        }
    }
}
