package providerinstall

import android.content.Context
import b5.j0_2
import b5.l_2
import com.google.android.gms.common.api.Status
import d.ImageItemBinding
import n5.k_2
import v4.f_2
import z1.PlaceholderBinding
import z5.Task
import z5.y

/**
 * Requests the id and its scope from Play services and reports the outcome to a [ProviderInstallCallback].
 */
class ProviderInstaller : ProviderRequester {

    val lock = Any()

    // Pending callbacks, held until their task completes
    val callbacks = ArrayList<Any>()

    override fun requestProvider(context: Context, callback: ProviderInstallCallback) {
        val gms = k_2(context)
        val api = gms.a
        val request: y
        // The call is only made when Play services is recent enough, otherwise it fails with status code 17
        if (api.l.b(api.k, 212800000) == 0) {
            val builder = l_2.a_2<Any, v4.a_2>()
            val features = arrayOf<z4.d_2>(f_2.a)
            builder.c = features
            builder.a = PlaceholderBinding(5, api)
            builder.b = false
            builder.d = 27601
            request = api.b(0, j0_2(builder, features, false, 27601))
        } else {
            request = z5.k_2.d(a5.b_2(Status(17, null)))
        }
        val task = request.q(ImageItemBinding(5, gms))

        // Define the callback to clean up internal resources after it's called
        val c = object : z5.d_2<v4.a_2> {
            override fun k(task: Task<v4.a_2>) {
                /* Ensure that we don't hold references to any callbacks that are no longer needed */
                synchronized(lock) {
                    callbacks.remove(this)
                }
                if (task.m()) {
                    callback.onInstalled(
                        task.i().a,
                        when (task.i().b) {
                            1 -> IdScope.APP
                            2 -> IdScope.DEVELOPER
                            else -> IdScope.UNKNOWN
                        }
                    )
                } else {
                    callback.onError(task.h())
                }
            }
        }
        // Holding the listener in callbacks keeps a strong reference to it until the task
        // completes.
        synchronized(lock) { callbacks.add(c) }

        task.b(c)
    }

}
