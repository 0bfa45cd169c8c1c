/*
 * Module-internal request body; Gson writes the purchase token under the JSON key subscriptionId.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

internal data class UserSubscriptionCheckReqBody (
    @field:SerializedName("subscriptionId")
    val purchaseToken: String
) : Serializable
