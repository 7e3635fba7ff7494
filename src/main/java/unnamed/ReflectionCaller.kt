/*
 * Invokes a reflected method with args[0] as the receiver and the remaining args as its
 * parameters, after CoroutineCalls.checkArguments runs.
 */
package unnamed

import java.lang.reflect.Method

internal class ReflectionCaller(method: Method, argsAndTypes: List<Any>) :
    BaseReflectionCaller(method, argsAndTypes) {
    override fun call(args: Array<out Any?>): Any? {
        CoroutineCalls.checkArguments(this, args)
        val self = args[0]
        @Suppress("UNCHECKED_CAST")
        val other = (if (args.size <= 1) arrayOfNulls<Any>(0)
        else ArrayUtils2.copyRange(args, 1, args.size)) as Array<Any?>
        val data = other.copyOf(other.size)
        return method.invoke(self, *data)
    }
}
