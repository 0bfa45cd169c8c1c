package providerinstall

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Requests the id and its scope from Play services and reports the outcome to a [ProviderInstallCallback].
 */
class ProviderInstaller : ProviderRequester {

    val lock = Any()

    // Pending callbacks, held until their task completes
    val callbacks = ArrayList<Any>()

    override fun requestProvider(context: Context, callback: ProviderInstallCallback) {
        // The client makes the call only when Play services is recent enough (212800000); otherwise
        // the task fails with status code 17.
        val task: Task<AppSetIdInfo> = AppSet.getClient(context).appSetIdInfo

        // Define the callback to clean up internal resources after it's called
        val c = object : OnCompleteListener<AppSetIdInfo> {
            override fun onComplete(task: Task<AppSetIdInfo>) {
                /* Ensure that we don't hold references to any callbacks that are no longer needed */
                synchronized(lock) {
                    callbacks.remove(this)
                }
                if (task.isSuccessful) {
                    callback.onInstalled(
                        task.result.id,
                        when (task.result.scope) {
                            1 -> IdScope.APP
                            2 -> IdScope.DEVELOPER
                            else -> IdScope.UNKNOWN
                        }
                    )
                } else {
                    callback.onError(task.exception)
                }
            }
        }
        // Holding the listener in callbacks keeps a strong reference to it until the task
        // completes.
        synchronized(lock) { callbacks.add(c) }

        task.addOnCompleteListener(c)
    }

}
