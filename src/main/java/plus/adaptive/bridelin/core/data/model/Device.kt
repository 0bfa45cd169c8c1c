/*
 * Holds one device's hardware, locale, push token, app build and subscription details as a
 * Gson-mapped, Serializable record whose JSON keys come from the annotations, not the property
 * names.
 */
package plus.adaptive.bridelin.core.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import plus.adaptive.bridelin.data.model.AppMarketplace

/**
 * The names cross: the subscriptionId property uses the key "subscriptionOriginalId", while
 * purchaseToken uses "subscriptionId". abSettings has no annotation, so its key is its own name.
 */
data class Device(
   @SerializedName("deviceId") val id: String,
   @SerializedName("deviceManufacturer") val manufacturer: String,
   @SerializedName("deviceModel") val model: String,
   @SerializedName("deviceType") val type: Type,
   @SerializedName("deviceLocale") var locale: String,
   @SerializedName("fcmRegistrationToken") val fcmToken: String?,
   @SerializedName("osName") val osName: String,
   @SerializedName("osVersion") val osVersion: String,
   @SerializedName("appVersionName") val appVersionName: String?,
   @SerializedName("buildNumber") val appVersionCode: Int?,
   @SerializedName("operatorName") val operatorName: String?,
   @SerializedName("subscriptionOriginalId") val subscriptionId: String?,
   @SerializedName("subscriptionType") val subscriptionProductId: String?,
   @SerializedName("subscriptionId") val purchaseToken: String?,
   @SerializedName("subscriptionPlatform") val appMarketplace: AppMarketplace?,
   val abSettings: Any?): Serializable {

   /**
    * Each constant maps to its own upper-case name, e.g. TABLET to "TABLET".
    */
   enum class Type {
      @SerializedName("PHONE")
      PHONE,
      @SerializedName("TABLET")
      TABLET,
      @SerializedName("PHABLET")
      PHABLET,
      @SerializedName("TV")
      TV
   }
}
