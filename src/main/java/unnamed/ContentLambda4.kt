/*
 * Captured-argument lambda that replays one TextComposables.text call when invoked with a Composer
 * as its first argument; the second argument is ignored.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda4(val context: TextContent, val navigator: Modifier2, val startTime: Long, val endTime: Long, val cache: FontStyleOption,
                     val loader: FontWeightOption, val settings: FontFamilyOption, val sessionId: Long, val tracker: TextDecorationOption,
                     val config: TextStyleFactory, val timeout: Long, val retryCount: Int, val enabled: Boolean,
                     val pageSize: Int, val maxItems: Int, val params: Map<*, *>, val onResult: Function1<*, *>,
                     val viewState: TextStyleLambda, val flags: Int, val titleRes: Int, val iconRes: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // flags is passed with bit 0 forced on before updateChangedFlags, titleRes goes through
        // updateChangedFlags unchanged, and iconRes is passed as is; the other fields keep their
        // declared order.
        TextComposables.text(
            context, navigator, startTime, endTime, cache, loader, settings, sessionId,
            tracker, config, timeout, retryCount, enabled, pageSize, maxItems,
            params, onResult, viewState, p1 as Composer,
            ComposerUtils.updateChangedFlags(flags or 1), ComposerUtils.updateChangedFlags(titleRes), iconRes
        )
        return Unit
    }
}
