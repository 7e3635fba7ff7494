/*
 * Wraps a reflected constructor whose first argument comes from a stored bound value, so callers
 * supply only the remaining arguments. The kind chosen at construction decides two things: the
 * parameter types reported to the ReflectionCaller base, and how call invokes the constructor.
 * Kind 0 also appends a trailing null after the caller's arguments. CoroutineCalls checks the
 * arguments before every invocation.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type

class ConstructorCaller : ReflectionCaller, BoundCaller {

    val kind: Int
    val boundArgument: Any?

    constructor(constructor: Constructor<*>, boundArgument: Any?, kind: Int) : super(
        constructor,
        constructor.declaringClass,
        null,
        parameterTypesFor(constructor, kind)
    ) {
        this.boundArgument = boundArgument
        this.kind = kind
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        when (this.kind) {
            0 -> {
                CoroutineCalls.checkArguments(this, args)
                // kind 0 passes a trailing null after the forwarded arguments
                return (member as Constructor<*>).newInstance(
                    this.boundArgument,
                    *args,
                    null
                )
            }

            else -> {
                // Any kind other than 0 passes the bound argument followed by args, with nothing
                // appended.
                CoroutineCalls.checkArguments(this, args)
                return (member as Constructor<*>).newInstance(
                    this.boundArgument,
                    *args
                )
            }
        }
    }

    companion object {
        /**
         * Kind 1 reports every generic parameter type. Any other kind drops the first and last, so
         * (A, B, C, D) becomes (B, C), and two or fewer parameters give an empty array.
         */
        private fun parameterTypesFor(constructor: Constructor<*>, kind: Int): Array<Type?> {
            val parameterTypes = constructor.genericParameterTypes
            if (kind == 1) {
                return parameterTypes
            }
            // drop the bound first parameter and the trailing one
            return if (parameterTypes.size <= 2) {
                arrayOf()
            } else {
                ArrayUtils2.copyOfRange(
                    parameterTypes, 1,
                    parameterTypes.size - 1
                )
            }
        }
    }
}
