/*
 * Runs two loads one after the other on a MarketplaceBilling source, then reports one combined
 * outcome to the callback on the main dispatcher.
 */
package plus.adaptive.bridelin.marketplace.billing

import app.billing.ResultCallback
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startBillingCoroutine(billingSource: MarketplaceBilling, callback: ResultCallback?) {
    val result1 = billingSource.loadFirst()
    // loadSecond runs even when loadFirst has failed, because both results are checked only
    // afterwards.
    val result2 = billingSource.loadSecond()

    withContext(Dispatchers.Main) {
        // Success needs both loads to succeed; if only result2 fails, its exception is passed on.
        if (result1.isSuccess && result2.isSuccess) {
            callback?.onSuccess()
            return@withContext
        }

        // The first load's error takes precedence over the second's
        callback?.onFailure(result1.exceptionOrNull() ?: result2.exceptionOrNull())
    }
}
