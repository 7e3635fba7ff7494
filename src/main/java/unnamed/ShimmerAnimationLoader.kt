/*
 * Coroutine body that reads the raw chart shimmer animation resource as text and stores it in the
 * StateValue given as its first argument. create keeps that argument in stateHolder, because
 * invokeSuspend receives no other input. Nothing here suspends, so one pass does the work and
 * returns Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.calmeria.tool.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class ShimmerAnimationLoader(
    @JvmField val context: Context,
    completion: Continuation<*>?
) : SuspendLambda2(2, completion), Function2<StateValue<String>, Continuation<*>, Any?> {

    @JvmField
    var stateHolder: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val loader = ShimmerAnimationLoader(context, completion)
        loader.stateHolder = value
        return loader
    }

    override fun invoke(p1: StateValue<String>, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ShimmerAnimationLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        val stateHolder = this.stateHolder as StateValue<String>
        val resources: Resources = context.resources
        val inputStream: InputStream =
            resources.openRawResource(R.raw.chart_shimmer_animation_json)
        // use closes the reader, and with it the resource stream, even if reading throws. No
        // charset is given, so the platform default decodes the text.
        val text = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
        stateHolder.value = text
        return Unit
    }
}
