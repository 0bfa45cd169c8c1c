package plus.adaptive.bridelin.core.data.model

import h9.b_2
import java.io.Serializable
import plus.adaptive.bridelin.data.model.AppMarketplace

/**
 * Java serialization of a Device only succeeds if abSettings holds a Serializable value or null,
 * since it is typed Any?.
 */
data class Device(
   @b_2("deviceId") val id: String,
   @b_2("deviceManufacturer") val manufacturer: String,
   @b_2("deviceModel") val model: String,
   @b_2("deviceType") val type: Type,
   @b_2("deviceLocale") var locale: String,
   @b_2("fcmRegistrationToken") val fcmToken: String?,
   @b_2("osName") val osName: String,
   @b_2("osVersion") val osVersion: String,
   @b_2("appVersionName") val appVersionName: String?,
   @b_2("buildNumber") val appVersionCode: Int?,
   @b_2("operatorName") val operatorName: String?,
   @b_2("subscriptionOriginalId") val subscriptionId: String?,
   @b_2("subscriptionType") val subscriptionProductId: String?,
   @b_2("subscriptionId") val purchaseToken: String?,
   @b_2("subscriptionPlatform") val appMarketplace: AppMarketplace?,
   val abSettings: Any?): Serializable {

   /**
    * Each constant carries an annotation string identical to its own name.
    */
   enum class Type {
      @b_2("PHONE")
      PHONE,
      @b_2("TABLET")
      TABLET,
      @b_2("PHABLET")
      PHABLET,
      @b_2("TV")
      TV
   }
}
