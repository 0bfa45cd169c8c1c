/*
 * Holds one subscription plan: its id, billing period, price and Currency, plus an optional
 * payload; every part is Serializable, so a whole plan can be serialized.
 */
package plus.adaptive.bridelin.marketplace.billing

import androidx.annotation.Keep

import java.io.Serializable
import java.util.Currency

@Keep
data class GCSubscriptionPlan(
    val id: String,
    val period: SubscriptionPeriod,
    val price: Double,
    val currency: Currency,
    val payload: Payload?
) : Serializable {

    /**
     * Marker interface, so any plan-specific payload type must be Serializable.
     */
    interface Payload: Serializable

    enum class SubscriptionPeriod {
        WEEKLY, MONTHLY, YEARLY
    }

}
