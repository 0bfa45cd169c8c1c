/*
 * Checks SubscriptionViewModel with a real MarketplaceBilling under Robolectric, where no store
 * app is present, and with its repositories wired to the stub.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import plus.adaptive.goatchat.marketplace.billing.MarketplaceBilling
import repository.AuthRepository
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val backend = StubBackend()

    @After
    fun close() = backend.close()

    /** With the real Play Billing client and no store on the device, the subscription comes out unpaid. */
    @Test
    fun withoutStoreSubscriptionIsUnpaid() {
        // MarketplaceBilling gets its own CoroutineScope on Dispatchers.IO.
        val billing = MarketplaceBilling(backend.context, CoroutineScope(Dispatchers.IO))
        val viewModel = SubscriptionViewModel(
            backend.context,
            AuthRepository(backend.koin.get(), backend.koin.get(), backend.prefs, backend.db.userDao()),
            MyAIRepository(backend.koin.get(), backend.db.userGoatDao()),
            backend.prefs,
            billing
        )
        // startPurchase needs an activity, so a bare FragmentActivity is built and taken through
        // setup.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        viewModel.startPurchase(activity)
        // Waits until the billing client leaves CONNECTING, whichever state it ends up in.
        MainLooper.runUntil { billing.billingClient.connectionState != BillingClient.ConnectionState.CONNECTING }

        // Either INACTIVE or UNKNOWN passes, because without a store the subscription may come out
        // as absent or as not known.
        assertTrue(viewModel.subscriptionState in setOf(GCSubscriptionState.INACTIVE, GCSubscriptionState.UNKNOWN))
        // Plans must still be empty after the purchase attempt.
        assertTrue(viewModel.plans.isEmpty())
    }
}
