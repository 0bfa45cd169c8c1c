/*
 * Connects to Google Play Billing, loads the subscription plans and the user's purchases, and
 * publishes them through LiveData. stateHolder, subscriptionPlans and statusHolder are the shared
 * state the getters hand out. loadFirst and loadSecond switch to Dispatchers.Main before
 * publishing, so the LiveData values are set on the main thread. Store purchase events arrive in
 * onPurchasesUpdated. There the state is re-read before the update listener hears of the purchase.
 */
package plus.adaptive.goatchat.marketplace.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.billing.BillingController
import app.billing.BillingResultCallback
import app.billing.FetchPurchasesJob
import app.billing.FetchPurchasesLambda
import app.billing.FetchSubscriptionsJob
import app.billing.FetchSubscriptionsLambda
import app.billing.InvokeListenerAction
import app.billing.PurchaseCallback
import app.billing.PurchasesUpdatedListener
import app.billing.ResultCallback
import app.billing.SubscriptionPurchase
import app.billing.SubscriptionUpdateListener
import app.network.ApiException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.AppMarketplace
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import plus.adaptive.bridelin.marketplace.billing.billingErrorCoroutine
import plus.adaptive.bridelin.marketplace.billing.startBillingCoroutine

/**
 * The Google Play implementation of BillingController (GCBillingControllerImpl): one subscription
 * product, "boost_2", with weekly, monthly and yearly base plans. The state starts UNKNOWN and is
 * only set from what the store reports; without a store it stays UNKNOWN.
 */
class MarketplaceBilling(private val context: Context, @JvmField val scope: CoroutineScope) : BillingController {

    /**
     * Built once per instance around a listener given this object. enablePendingPurchases lets the
     * store report purchases still in PENDING state, which stateOf maps to
     * GCSubscriptionState.PENDING.
     */
    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchasesUpdatedListener(this))
        .enablePendingPurchases()
        .build()

    /**
     * getState also falls back to UNKNOWN, so it never returns null.
     */
    @JvmField
    val stateHolder = MutableLiveData(GCSubscriptionState.UNKNOWN)

    /**
     * No initial value, so observers receive nothing until plans are published.
     */
    @JvmField
    val subscriptionPlans = MutableLiveData<List<GCSubscriptionPlan>>()

    /** The last billing result the store gave for a purchase update. */
    private val statusHolder = MutableLiveData<BillingResult>()

    /**
     * While null, completed purchases still update the state but notify no one.
     */
    private var updateListener: SubscriptionUpdateListener? = null

    /** The product and offer a plan is bought with. */
    class PlanPayload(
        @JvmField val productDetails: ProductDetails,
        @JvmField val offerDetails: ProductDetails.SubscriptionOfferDetails
    ) : GCSubscriptionPlan.Payload

    /** Connects to the store, then loads the plans and the purchases; the callback gets the outcome. */
    override fun launchPurchase(activity: Activity, resultCallback: ResultCallback?) {
        // One callback covers both outcomes. The first lambda runs when the client connects and
        // launches startBillingCoroutine. The second launches billingErrorCoroutine. Both run in
        // scope, so cancelling scope drops them.
        billingClient.startConnection(BillingResultCallback(
            { scope.launch { startBillingCoroutine(this@MarketplaceBilling, resultCallback) }; Unit },
            { scope.launch { billingErrorCoroutine(resultCallback) }; Unit }
        ))
    }

    /** fetchSubscriptions: the three plans of "boost_2", published to subscriptionPlans. */
    suspend fun loadFirst(): Result<List<GCSubscriptionPlan>> {
        val details = FetchSubscriptionsJob(this)()
        @Suppress("UNCHECKED_CAST")
        val plans = withContext(Dispatchers.Main) {
            FetchSubscriptionsLambda(details, this@MarketplaceBilling, null).invokeSuspend(Unit)
        } as List<GCSubscriptionPlan>?
        return if (plans != null) Result.success(plans) else Result.failure(ApiException())
    }

    /** fetchPurchases: the state of the subscription purchases the store holds, published to stateHolder. */
    suspend fun loadSecond(): Result<GCSubscriptionState> {
        val purchases = FetchPurchasesJob(this)()
        // Any response other than OK returns before publishing, so stateHolder keeps its last
        // value.
        if (purchases.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return Result.failure(ApiException())
        }
        val state = stateOf(purchases.purchasesList)
        // Published on Main because LiveData values must be set on the main thread.
        withContext(Dispatchers.Main) {
            FetchPurchasesLambda(this@MarketplaceBilling, state, null).invokeSuspend(Unit)
        }
        return Result.success(state)
    }

    /**
     * Picks the strongest state. Any acknowledged PURCHASED purchase gives ACTIVE. PURCHASED ones
     * with none acknowledged give UNACKNOWLEDGED. Otherwise any PENDING purchase gives PENDING,
     * and an empty list gives INACTIVE. For example, [PENDING, unacknowledged PURCHASED] is
     * UNACKNOWLEDGED, because PURCHASED is checked first.
     */
    private fun stateOf(purchases: List<Purchase>): GCSubscriptionState {
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        return when {
            bought.any { it.isAcknowledged } -> GCSubscriptionState.ACTIVE
            bought.isNotEmpty() -> GCSubscriptionState.UNACKNOWLEDGED
            purchases.any { it.purchaseState == Purchase.PurchaseState.PENDING } -> GCSubscriptionState.PENDING
            else -> GCSubscriptionState.INACTIVE
        }
    }

    /** Called by PurchasesUpdatedListener: a bought subscription re-reads the state and goes to the update listener. */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        scope.launch {
            // Set before any filtering, so observers of getStatusLiveData also see cancelled or
            // failed results.
            withContext(Dispatchers.Main) { statusHolder.value = billingResult }
            // An OK result with a null or empty purchase list stops here as well.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
                return@launch
            }
            // Its Result is not checked, so the listener is notified whether or not the re-read
            // succeeded.
            loadSecond()
            // Only the first purchase goes to the listener; any others in the same update show up
            // only in the re-read state.
            val purchase = purchases.first()
            withContext(Dispatchers.Main) {
                updateListener?.onSubscriptionUpdated(
                    SubscriptionPurchase(purchase.orderId, purchase.purchaseToken, AppMarketplace.GOOGLE)
                )
            }
        }
    }

    override fun getPurchasesLiveData(): MutableLiveData<GCSubscriptionState> = stateHolder

    override fun getSubscriptionsLiveData(): MutableLiveData<List<GCSubscriptionPlan>> = subscriptionPlans

    override fun getStatusLiveData(): MutableLiveData<BillingResult> = statusHolder

    override fun setUpdateListener(listener: SubscriptionUpdateListener?) {
        updateListener = listener
    }

    /** Loads the plans and the purchases again when connected. */
    override fun refresh() {
        // When not connected nothing runs, and the plans and state keep their last values.
        if (billingClient.isReady) {
            scope.launch { startBillingCoroutine(this@MarketplaceBilling, null) }
        }
    }

    /** On the screen's resume: the purchases may have changed outside the app. */
    override fun observeUpdates(activity: FragmentActivity) {
        // Only the purchases are re-read here, not the plans, and only on a connected client.
        if (billingClient.isReady) {
            scope.launch { loadSecond() }
        }
    }

    /** Opens the store's page where the user manages the subscription. */
    override fun showBillingUi(activity: Activity) {
        // The URL carries the product id and this app's package, so the store opens the management
        // page for this subscription.
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=boost_2&package=" + activity.packageName)
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Connects, then starts the store's purchase flow for the plan. */
    override fun subscribe(activity: FragmentActivity, plan: GCSubscriptionPlan, purchaseCallback: PurchaseCallback?) {
        // Starts a connection on every call. The success path launches the purchase flow. The
        // failure path goes to InvokeListenerAction, cast to () -> Unit to fit the callback's
        // error slot.
        billingClient.startConnection(BillingResultCallback(
            { launchPurchaseFlow(activity, plan, purchaseCallback); Unit },
            @Suppress("UNCHECKED_CAST") (InvokeListenerAction(purchaseCallback) as () -> Unit)
        ))
    }

    private fun launchPurchaseFlow(activity: Activity, plan: GCSubscriptionPlan, purchaseCallback: PurchaseCallback?) {
        // Throws ClassCastException for a plan whose payload is not a PlanPayload.
        val payload = plan.payload as PlanPayload
        // The offer token picks which base plan and offer the store charges for the product.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(payload.productDetails)
                    .setOfferToken(payload.offerDetails.offerToken)
                    .build()
            ))
            .build()
        // The bought purchase itself arrives later through onPurchasesUpdated, not through this
        // call.
        billingClient.launchBillingFlow(activity, params)
        // Reported whether or not the store opened its flow.
        purchaseCallback?.onSuccess()
    }

    /**
     * stateHolder is a public MutableLiveData and can be set to null; UNKNOWN covers that case.
     */
    override fun getState(): GCSubscriptionState = stateHolder.value ?: GCSubscriptionState.UNKNOWN
}
