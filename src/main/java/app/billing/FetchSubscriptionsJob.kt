/*
 * Requests the billing details for the single subscription product "boost_2" and suspends until
 * the billing client answers. The query holds exactly one product entry, typed as SUBS, so the
 * returned result describes only that id.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling

internal class FetchSubscriptionsJob(private val controller: MarketplaceBilling) {
	suspend operator fun invoke(): ProductDetailsResult {
		val productList = listOf(
			QueryProductDetailsParams.Product.newBuilder()
				.setProductId("boost_2")
				.setProductType(BillingClient.ProductType.SUBS)
				.build()
		)
		val products = QueryProductDetailsParams.newBuilder()
			.setProductList(productList)
			.build()
		// The result carries the billing status together with any product details, so callers
		// check that status themselves.
		return controller.billingClient.queryProductDetails(products)
	}
}
