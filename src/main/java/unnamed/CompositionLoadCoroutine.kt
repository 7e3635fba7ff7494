/*
 * Loads a composition through CaptionText.loadComposition and hands it to the holder read from
 * compositionHolder, retrying after failures. Each attempt first normalizes the folders and the
 * extension. A success stores the composition and completes host, unless the holder has been
 * disposed. After the loop, the last error is recorded on the holder if it is still not disposed.
 */
package unnamed

import android.content.Context

public class CompositionLoadCoroutine(
    private val onRetry: ComposeFunction3<Int, Throwable, Boolean>,
    private val context: Context,
    private val resourceLoader: ResourceLoader,
    private val assetFolder: String?,
    private val subFolder: String?,
    private val fileExtension: String,
    private val fileName: String?,
    private val compositionHolder: SelectionStateFlow
) {
    public suspend fun invokeSuspend(coroutineScope: EffectScope) {
        var error: Throwable? = null
        var attempt = 0
        // Loads again until a load succeeds, the holder is complete or onRetry declines another attempt.
        while (true) {
            // onRetry is asked only after a failure, with the count of failed attempts and the
            // latest error. The first attempt always runs unless the holder is already complete.
            if (
                compositionHolder.value.isComplete.value ||
                (attempt != 0 && !onRetry(attempt, error!!))
            ) break

            try {
                // A non-blank folder gains a trailing slash, so "anims" becomes "anims/". A blank
                // or null folder becomes null.
                val localAssetFolder = assetFolder?.takeIf(String::isNotBlank)?.let { path ->
                    if (!path.endsWith("/")) "$path/" else path
                }
                val localSubFolder = subFolder?.takeIf(String::isNotBlank)?.let { path ->
                    if (!path.endsWith("/")) "$path/" else path
                }
                // For example, "json" becomes ".json". A blank or already dotted extension passes
                // through unchanged.
                val localExtension =
                    if (fileExtension.isNotBlank() && !fileExtension.startsWith(".")) ".$fileExtension" else fileExtension

                val composition = CaptionText.loadComposition(
                    context = context,
                    resourceLoader = resourceLoader,
                    assetFolder = localAssetFolder,
                    subFolder = localSubFolder,
                    fileExtension = localExtension,
                    fileName = fileName
                )

                val holder = compositionHolder.value
                // The disposed check and both writes run under the holder's lock as one step.
                synchronized(holder) {
                    if (!holder.isDisposed.value) {
                        holder.composition.value = composition
                        holder.host.complete(composition)
                    }
                }
                error = null
                break

            } catch (throwable: Throwable) {
                error = throwable
                attempt++
            }
        }

        // error stays set when the loop stops after a failure, either because onRetry declined or
        // because the holder was complete by then. A success clears it.
        if (!compositionHolder.value.isDisposed.value && error != null) compositionHolder.value.setError(
            error
        )
    }
}
