package unnamed

import kotlin.coroutines.CoroutineContext

object ContextElementCounter
// счетсчик в контексте
: ( Any?, CoroutineContext.Element ) -> Any? {

    override fun invoke( context: Any?, element: CoroutineContext.Element ): Any? {

        if( element is CounterElement ) {

            // без счетчика начинаем с 1, при нуле отдаём сам элемент
            val count = context as? Int ?: 1
            return if( count == 0 ) element else count + 1
        }

        // Elements other than the counter leave the accumulated value unchanged.
        return context
    }

}
