/*
 * Asks the billing client, through the suspending extension, for the user's purchases of type
 * "subs" and returns the resulting PurchasesResult.
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.queryPurchasesAsync
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling

internal class FetchPurchasesJob(private val controller: MarketplaceBilling) {
	suspend operator fun invoke(): PurchasesResult =
		controller.billingClient.queryPurchasesAsync("subs")
}
