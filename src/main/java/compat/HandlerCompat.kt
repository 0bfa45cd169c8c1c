/*
 * Creates Handlers whose messages are marked asynchronous where possible, so sync barriers on the
 * looper do not hold them back. createHandler tries the public factory first, then a hidden
 * constructor, then a plain Handler.
 */
package compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-looper dispatcher; null when the handler cannot be created
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the static Handler.createAsync factory exists and is looked up by
            // reflection.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the three-argument constructor, the result is an ordinary synchronous
            // Handler.
            return Handler(looper)
        }
        // The final true is the async flag, and the callback is null.
        return constructor.newInstance(looper, null, true)
    }
}
