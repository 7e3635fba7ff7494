package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 手动跟踪协程线程状态
 */

val threadElementUpdater = ThreadStateUpdater

val threadElementState: ThreadStateFinder = ThreadStateFinder

val threadElementCounter: ContextElementCounter = ContextElementCounter

// 其他工具函数
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null old state means the thread elements have not been counted yet, so they are counted
    // now.
    var obj = oldState
    if (obj == null) {
        obj = countThreadElements(context)
    }
    // A context with no thread elements returns a shared marker, which restoreThreadContext
    // recognises and skips.
    if (obj == 0) {
        return noThreadElements
    }
    if (obj is Int) {
        return context.fold(ThreadStateSnapshot(obj, context), threadElementUpdater)
    }
    // Any other state is the one thread element of the context, which updates itself.
    @Suppress("UNCHECKED_CAST")
    return (obj as ThreadContextElement<Any?>).updateThreadContext(context)
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The marker is compared by identity, so only the shared instance skips the restore.
    if (oldState === noThreadElements) return
    if (oldState !is ThreadStateSnapshot) {
        val element = context.fold(null, threadElementState)
        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        return
    }
    val snapshot = oldState
    val elements = snapshot.elements
    // Elements are restored in the reverse of the order in which they were updated.
    for (i in elements.size - 1 downTo 0) {
        val element = elements[i] // Components of the coroutine context
        element!!.restoreThreadContext(context, snapshot.values[i])
    }
}

fun countThreadElements(context: CoroutineContext): Any {
    // The fold starts at 0, so a context with no counted elements gives 0.
    val o = context.fold(0, threadElementCounter)
    return o!!
}

// Marker state for a context without thread elements
val noThreadElements: NamedMarker = NamedMarker("NO_THREAD_ELEMENTS", 3)
