/*
 * Creates an asynchronous Handler on the main looper and exposes it as a coroutine dispatcher, or
 * as null when creation fails.
 */
package app.util.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

@SuppressLint("DiscouragedPrivateApi")
internal object MainHandlers {

    /**
     * runCatching turns any reflection failure into a null dispatcher.
     */
    val mainContext = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and above, the public createAsync factory is called through reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        // On older versions the hidden constructor with an async flag is used when present, and a
        // plain Handler otherwise.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passing true makes this Handler asynchronous.
        return constructor.newInstance(looper, null, true)
    }
}
