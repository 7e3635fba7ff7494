/*
 * Supplies a main-thread handler that is created once when the class loads, and a factory that
 * makes asynchronous Handlers.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        /**
         * Any failure while creating the handler leaves this null instead of failing class
         * initialisation.
         */
        private val handlerWrapper: MainHandlerWrapper? = try {
            MainHandlerWrapper(createHandler(Looper.getMainLooper()))
        } catch (t: Throwable) {
            null
        }

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and later call the static createAsync by reflection. Earlier levels use the
            // three-argument constructor with async set to true, and fall back to a plain Handler
            // only when that constructor is absent.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                    constructor.newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

        const val DEFAULT_FLAGS = 0
    }
}
