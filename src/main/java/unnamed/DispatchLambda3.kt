/*
 * Bundles thirty unrelated one-argument actions into one class and picks the action by the kind
 * fixed at construction. Each companion field is a shared instance for one kind. invoke casts its
 * argument to the type that kind expects, so passing another type throws ClassCastException. Some
 * kinds return Unit, some return null, and the rest return a built or converted value.
 */
package unnamed

import android.content.Context
import com.fensanix.sdk.model.pojo.response.Response
import kotlin.jvm.internal.Lambda

class DispatchLambda3(arity: Int, val kind: Int) :
    Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The result type depends on kind. Kinds 1, 4, 9, 11 and 24 do nothing and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = p1 as androidx.compose.ui.node.a
                if (node.C()) {
                    node.A()
                }
                Unit
            }

            1 -> Unit

            2 -> {
                // Restores a saved state from [page, pageOffset, ...]
                val list = p1 as List<*>
                val page = list[0] as Int
                val pageOffset = list[1] as Float
                // Only the first two list entries are cast here. The whole list is passed on to
                // build the page count.
                val pageCount = ListItemLambda(2, list)
                PagerStateHolder(page, pageOffset, pageCount)
            }

            3 -> {
                val error = p1 as ParseFailure
                // The prefix becomes, for example, "position 12: '". The message is a function
                // that is invoked only here, when the text is built, and its result is passed on
                // with a closing quote.
                TextOutlines.appendAndToString(
                    StringBuilder("position ").append(error.position).append(": '"),
                    (error.message as Function0<*>).invoke() as String,
                    '\'',
                )
            }

            4 -> Unit

            5 -> {
                val holder = p1 as EmbeddedViewHolder
                // The layout is updated only while the holder is attached to a window. Otherwise
                // the call is skipped.
                if (holder.isAttachedToWindow) {
                    holder.updateLayout()
                }
                Unit
            }

            6 -> {
                p1 as Context
                // The Context is only type-checked, and every call returns the same EmptyResult.
                EmptyResult
            }

            7 -> {
                // 1332 ms: 0f at 0 ms (eased), 290f at 666 ms
                val config = p1 as KeyframesConfig
                config.durationMillis = 1332
                config.at(0, 0.0f).easing = EasingCurves.STANDARD
                config.at(666, 290.0f)
                Unit
            }

            8 -> {
                // 1332 ms: 0f at 666 ms (eased), 290f at the end
                val config = p1 as KeyframesConfig
                config.durationMillis = 1332
                config.at(666, 0.0f).easing = EasingCurves.STANDARD
                // This reads durationMillis after it was set to 1332 above, so the last keyframe
                // falls at 1332 ms. Moving it above that assignment would place the keyframe at
                // the previous duration.
                config.at(config.durationMillis, 290.0f)
                Unit
            }

            9 -> Unit

            10 -> {
                val receiver = p1 as SemanticsReceiver
                val value = SemanticsValue.DEFAULT
                val key = SemanticsKeys.stateKey
                key.setValue(receiver, value)
                Unit
            }

            11 -> Unit

            12 -> {
                // Draws the content clipped only at its top edge
                val drawer = p1 as ContentDrawer
                val context = drawer.drawScope.drawContext
                val size = context.size()
                // The canvas state is saved before clipping so that the restore after drawContent
                // removes the clip. The size read before drawing is written back afterwards.
                context.canvas().save()
                ((context.transform as CanvasTransform).drawContext as CanvasContext).canvas()
                    .clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                drawer.drawContent()
                context.canvas().restore()
                context.setSize(size)
                Unit
            }

            13 -> {
                // Kinds 13 and 14 run the same code: they map the parameter's declared type.
                val descriptor = p1 as ParameterDescriptor
                val type = (descriptor as TypedDescriptor).type
                TypeMapper.mapType(type)
            }

            14 -> {
                val descriptor = p1 as ParameterDescriptor
                val type = (descriptor as TypedDescriptor).type
                TypeMapper.mapType(type)
            }

            15 -> {
                val response = p1 as Response
                response.b()
            }

            16 -> {
                val entry = p1 as KeyedEntry
                EntryConverters.wrap(entry.key)
            }

            // These kinds ignore their argument and always return null.
            17, 18, 19, 20, 21, 22, 23 -> null

            24 -> Unit

            // Converts a Java Class into its Kotlin class.
            25 -> ClassLookup.kotlinClassOf(p1 as Class<*>)

            26 -> MapWrapper(p1 as Map<*, *>)

            27 -> {
                p1 as ExtrasScope
                DefaultViewModel()
            }

            // Returns the argument unchanged.
            28 -> p1

            else -> IndexHolder((p1 as Number).toInt())
        }
    }

    /**
     * Every instance has arity 1. ACTION_29 has no branch of its own, so it falls through to the
     * IndexHolder branch. For example, 7.9 becomes IndexHolder(7).
     */
    companion object {
        @JvmField val ACTION_0 = DispatchLambda3(1, 0)
        @JvmField val ACTION_1 = DispatchLambda3(1, 1)
        @JvmField val ACTION_2 = DispatchLambda3(1, 2)
        @JvmField val ACTION_3 = DispatchLambda3(1, 3)
        @JvmField val ACTION_4 = DispatchLambda3(1, 4)
        @JvmField val ACTION_5 = DispatchLambda3(1, 5)
        @JvmField val ACTION_6 = DispatchLambda3(1, 6)
        @JvmField val ACTION_7 = DispatchLambda3(1, 7)
        @JvmField val ACTION_8 = DispatchLambda3(1, 8)
        @JvmField val ACTION_9 = DispatchLambda3(1, 9)
        @JvmField val ACTION_10 = DispatchLambda3(1, 10)
        @JvmField val ACTION_11 = DispatchLambda3(1, 11)
        @JvmField val ACTION_12 = DispatchLambda3(1, 12)
        @JvmField val ACTION_13 = DispatchLambda3(1, 13)
        @JvmField val ACTION_14 = DispatchLambda3(1, 14)
        @JvmField val ACTION_15 = DispatchLambda3(1, 15)
        @JvmField val ACTION_16 = DispatchLambda3(1, 16)
        @JvmField val ACTION_17 = DispatchLambda3(1, 17)
        @JvmField val ACTION_18 = DispatchLambda3(1, 18)
        @JvmField val ACTION_19 = DispatchLambda3(1, 19)
        @JvmField val ACTION_20 = DispatchLambda3(1, 20)
        @JvmField val ACTION_21 = DispatchLambda3(1, 21)
        @JvmField val ACTION_22 = DispatchLambda3(1, 22)
        @JvmField val ACTION_23 = DispatchLambda3(1, 23)
        @JvmField val ACTION_24 = DispatchLambda3(1, 24)
        @JvmField val ACTION_25 = DispatchLambda3(1, 25)
        @JvmField val ACTION_26 = DispatchLambda3(1, 26)
        @JvmField val ACTION_27 = DispatchLambda3(1, 27)
        @JvmField val ACTION_28 = DispatchLambda3(1, 28)
        @JvmField val ACTION_29 = DispatchLambda3(1, 29)
    }
}
