/*
 * Puts many zero-argument default-value factories into one Function0 class. Each shared instance
 * in the companion carries a kind number, and invoke switches on that number to produce the value
 * for that kind. Some kinds build a new object on every call, some return constants such as false,
 * 0f, Unit or null, and several return the result of a noLocalProvidedFor helper called with the
 * name of a composition local. Every prebuilt instance passes an arity of 0.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultProviderLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Each field pairs one kind number with the invoke branch of the same number, and the kinds
     * run from 0 to 29 without gaps. A new constant needs a matching branch, or it drops into the
     * else case.
     */
    companion object {
        @JvmField
        val UUID_PROVIDER = DefaultProviderLambda(0, 0)

        @JvmField
        val MAIN_LOOPER_CHECK = DefaultProviderLambda(0, 1)

        @JvmField
        val FALSE_PROVIDER = DefaultProviderLambda(0, 2)

        @JvmField
        val ZERO_FLOAT = DefaultProviderLambda(0, 3)

        @JvmField
        val LOCAL_CONFIGURATION = DefaultProviderLambda(0, 4)

        @JvmField
        val LOCAL_CONTEXT = DefaultProviderLambda(0, 5)

        @JvmField
        val LOCAL_IMAGE_VECTOR_CACHE = DefaultProviderLambda(0, 6)

        @JvmField
        val LOCAL_LIFECYCLE_OWNER = DefaultProviderLambda(0, 7)

        @JvmField
        val LOCAL_SAVED_STATE_REGISTRY_OWNER = DefaultProviderLambda(0, 8)

        @JvmField
        val LOCAL_VIEW = DefaultProviderLambda(0, 9)

        @JvmField
        val INT_HOLDER_PROVIDER = DefaultProviderLambda(0, 10)

        @JvmField
        val TEST_TAG = DefaultProviderLambda(0, 11)

        @JvmField
        val UUID_FACTORY = DefaultProviderLambda(0, 12)

        @JvmField
        val CHOREOGRAPHER_PROVIDER = DefaultProviderLambda(0, 13)

        @JvmField
        val UNIT_PROVIDER_A = DefaultProviderLambda(0, 14)

        @JvmField
        val UNIT_PROVIDER_B = DefaultProviderLambda(0, 15)

        @JvmField
        val UNIT_PROVIDER_C = DefaultProviderLambda(0, 16)

        @JvmField
        val NULL_PROVIDER_A = DefaultProviderLambda(0, 17)

        @JvmField
        val CLASS_PROVIDER = DefaultProviderLambda(0, 18)

        @JvmField
        val NULL_PROVIDER_B = DefaultProviderLambda(0, 19)

        @JvmField
        val LOOPER_SESSION_PROVIDER = DefaultProviderLambda(0, 20)

        @JvmField
        val DEFAULT_STATE_PROVIDER = DefaultProviderLambda(0, 21)

        @JvmField
        val COROUTINE_PROVIDER = DefaultProviderLambda(0, 22)

        @JvmField
        val FALSE_PROVIDER_B = DefaultProviderLambda(0, 23)

        @JvmField
        val COLOR_SCHEME_PROVIDER = DefaultProviderLambda(0, 24)

        @JvmField
        val NULL_PROVIDER_C = DefaultProviderLambda(0, 25)

        @JvmField
        val NULL_PROVIDER_D = DefaultProviderLambda(0, 26)

        @JvmField
        val AUTOFILL_TREE_PROVIDER = DefaultProviderLambda(0, 27)

        @JvmField
        val CLIPBOARD_PROVIDER = DefaultProviderLambda(0, 28)

        @JvmField
        val DENSITY_PROVIDER = DefaultProviderLambda(0, 29)
    }

    /**
     * Nothing is cached, so each call reruns the branch. Kinds 0, 10, 12, 13, 21 and 24 produce a
     * new value every time.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 yields the UUID as a string, while kind 12 below returns the UUID object
            // itself.
            0 -> return UUID.randomUUID().toString()
            // Chooses the choreographer-based clock whenever a main looper exists, and the
            // fallback clock instance otherwise.
            1 -> return if (Looper.getMainLooper() != null) {
                ChoreographerFrameClock.INSTANCE
            } else FallbackFrameClock.INSTANCE
            2 -> return false
            3 -> return 0.0f
            // Kinds 4 to 9 pass the local's name to CompositionErrors.noLocalProvidedFor and
            // return whatever it gives back.
            4 -> return CompositionErrors.noLocalProvidedFor("LocalConfiguration")
            5 -> return CompositionErrors.noLocalProvidedFor("LocalContext")
            6 -> return CompositionErrors.noLocalProvidedFor("LocalImageVectorCache")
            7 -> return CompositionErrors.noLocalProvidedFor("LocalLifecycleOwner")
            8 -> return CompositionErrors.noLocalProvidedFor("LocalSavedStateRegistryOwner")
            9 -> return CompositionErrors.noLocalProvidedFor("LocalView")
            // A new IntHolder starting at 1 is created per call, so callers never share one
            // holder.
            10 -> return IntHolder(1)
            11 -> return "DEFAULT_TEST_TAG"
            12 -> return UUID.randomUUID()
            13 -> {
                val choreographer: Choreographer
                // Off the main thread the choreographer has to be fetched on the main dispatcher
                choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
                    Choreographer.getInstance()
                } else {
                    CoroutineBuilders.runBlockingOn(ScopeQualifier.MAIN,
                        InstanceLambda(2, null)) as Choreographer
                }
                // The handler is built on the main looper, so both it and the choreographer are
                // tied to the main thread whichever thread called invoke.
                val handler: Handler = createHandler(Looper.getMainLooper())
                val frameLoop = FrameLoop(choreographer, handler)
                // The frame loop and its own context are passed to kotlin.coroutines.e.d, and that
                // call's result is the value for kind 13.
                return kotlin.coroutines.e.d(frameLoop, frameLoop.context)
            }
            // Kinds 14, 15 and 16 all yield Unit. Kinds 17 and 19, like 25 and 26 further down,
            // yield null.
            14 -> return Unit
            15 -> return Unit
            16 -> return Unit
            17 -> return null
            18 -> return kClassOf(ActionRunner::class.java)
            19 -> return null
            20 -> {
                // Kind 20 resets the new dispatcher through BufferUtils.resetSink before returning
                // it, and kind 22 skips that reset.
                val provider = createChannelDispatcher()
                BufferUtils.resetSink(provider)
                return provider
            }
            21 -> return DefaultState()
            22 -> return createChannelDispatcher()
            23 -> return false
            24 -> {
                // Kind 24 builds a ColorSchemeValues from four colours converted with
                // colorFromLong, a fifth converted inline, fixed white and black entries from
                // Palette, and a final true.
                var primary: Long = colorFromLong(0xFF6200EEL)
                var secondary: Long = colorFromLong(0xFF3700B3L)
                var background: Long = colorFromLong(0xFF03DAC6L)
                var primaryKey: Long = colorFromLong(0xFF018786L)
                return ColorSchemeValues(
                    primary,
                    secondary,
                    background,
                    primaryKey,
                    Palette.WHITE,
                    Palette.WHITE,
                    colorFromLong(0xFFB00020L),
                    Palette.WHITE,
                    Palette.BLACK,
                    Palette.BLACK,
                    Palette.BLACK,
                    Palette.WHITE,
                    true
                )
            }
            25, 26 -> return null
            // Kinds 27 and 28 use PointerIconKey.noLocalProvidedFor instead of CompositionErrors.
            // Kind 29 and any number outside 0 to 28 fall to the LocalDensity branch.
            27 -> return PointerIconKey.noLocalProvidedFor("LocalAutofillTree")
            28 -> return PointerIconKey.noLocalProvidedFor("LocalClipboardManager")
            else -> return PointerIconKey.noLocalProvidedFor("LocalDensity")
        }
    }
}
