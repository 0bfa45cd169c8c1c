package plus.adaptive.goatchat.data.model

import java.io.Serializable

import tc.JsonName

internal data class UserSubscriptionCheckReqBody (
    @field:JsonName("subscriptionId")
    val purchaseToken: String
) : Serializable
