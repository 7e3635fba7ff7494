/*
 * Wraps one of two composable calls in a two-argument function object so it can be stored and
 * invoked later. The secondary constructor used picks the mode. invoke forwards the captured
 * values, plus the composer taken from its first argument, with bit 0 forced on in zones.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeBlockLambda private constructor(
    val mode: Int,
    val binder: Any?,
    val data: Any?,
    val confirmBtnTxt: Int,
    val keys: Any?,
    val zones: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(binder: ItemBinder, data: ItemData, confirmBtnTxt: Int, keys: Any?, zones: Int) :
        this(0, binder, data, confirmBtnTxt, keys, zones)

    constructor(keys: Any?, confirmBtnTxt: Int, scope: HostScope, content: ComposableBlock, zones: Int) :
        this(1, scope, content, confirmBtnTxt, keys, zones)

    /**
     * The second argument is ignored, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val i = ChangedBits.updateChangedFlags(zones or 1)
                ChannelUtils.bindItem(binder as ItemBinder, data as ItemData, confirmBtnTxt, keys, composer, i)
            }
            else -> {
                val composer = p1 as Composer
                val i = ChangedBits.updateChangedFlags(zones or 1)
                ContentHost.render(keys, confirmBtnTxt, binder as HostScope, data as ComposableBlock, composer, i)
            }
        }
        return Unit
    }
}
