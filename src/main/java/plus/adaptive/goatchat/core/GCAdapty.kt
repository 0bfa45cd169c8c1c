package plus.adaptive.goatchat.core

import androidx.annotation.Keep

import tc.JsonName

class GCAdapty {
    /**
     * Every field is nullable, so a remote config missing any key still parses. Callers must
     * supply their own defaults.
     */
    @Keep
    data class RemoteConfig(
        @field:JsonName("off_prices")
        val priceOff: PriceOff?,
        @field:JsonName("closeAppearSeconds")
        val closeBtnShowDelay: Double?,
        val defaultProductIndex: Double?,
        val isFull: Boolean?,
        @field:JsonName("video")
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
