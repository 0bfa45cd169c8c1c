/*
 * Switches to the main dispatcher and passes a new ApiException to the callback's onFailure; a
 * null callback means nothing happens.
 */
package plus.adaptive.bridelin.marketplace.billing

import app.billing.ResultCallback
import app.network.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun billingErrorCoroutine(callback: ResultCallback?) {
    withContext(Dispatchers.Main) {
        callback?.onFailure(ApiException())
    }
}
