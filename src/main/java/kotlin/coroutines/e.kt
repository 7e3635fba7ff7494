/*
 * Joins two coroutine contexts with plus; elements of other replace any with the same key.
 */
package kotlin.coroutines

// CoroutineContext's plus as the compiled code calls it (its minified name).
object e {
    fun d(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
