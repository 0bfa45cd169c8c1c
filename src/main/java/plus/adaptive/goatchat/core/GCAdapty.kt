/*
 * Holds remote configuration parsed by Gson; @SerializedName maps differing JSON keys onto these
 * fields, and every field is nullable, so absent keys leave null.
 */
package plus.adaptive.goatchat.core

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

class GCAdapty {
    @Keep
    data class RemoteConfig(
        @field:SerializedName("off_prices")
        val priceOff: PriceOff?,
        @field:SerializedName("closeAppearSeconds")
        val closeBtnShowDelay: Double?,
        val defaultProductIndex: Double?,
        val isFull: Boolean?,
        @field:SerializedName("video")
        val videoUrls: Map<String, String>?
    ) {
        @Keep
        data class PriceOff(
            val weekly: Double?,
            val monthly: Double?,
            val yearly: Double?
        )
    }
}
