/*
 * One-argument function object that ignores its FunctionDescriptor2 and returns null; the
 * companion holds a shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

 class NullLambda(arity: Int) : Lambda<Any?>(arity), Function1<FunctionDescriptor2, Any?>
  {
    override fun invoke(value: FunctionDescriptor2): Any? = null
    companion object
   {
        val instance = NullLambda(1)
    }
}
