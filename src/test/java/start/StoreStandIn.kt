@file:JvmName("StoreStandIn")

package start

import app.billing.BillingController
import app.billing.NoStoreBilling
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** Puts the store stand-in (nothing bought, every purchase refused) in place of Google Play billing for this test's app. */
fun useStoreWithoutPurchases() = loadKoinModules(module { single<BillingController> { NoStoreBilling() } })
