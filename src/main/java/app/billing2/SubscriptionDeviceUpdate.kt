@file:JvmName("SubscriptionDeviceUpdate")

package app.billing2

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionPurchase
import app.files.DeviceTypeKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.core.data.model.Device

/**
 * What SubscriptionViewModel.launchFlow starts: the device record on the server (PUT user-device)
 * gets the subscription the store reported, so the server knows the user has paid.
 */
fun launchDeviceUpdate(viewModel: SubscriptionViewModel, productId: String?, purchase: SubscriptionPurchase?): Job =
    viewModel.viewModelScope.launch {
        viewModel.authRepository.updateUserDevice(
            subscriptionDevice((viewModel as AndroidViewModel).getApplication(), viewModel, productId ?: purchase?.productId, purchase)
        )
    }

@SuppressLint("HardwareIds")
private fun subscriptionDevice(app: Application, viewModel: SubscriptionViewModel, productId: String?, purchase: SubscriptionPurchase?): Device {
    val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
    val telephony = app.getSystemService(TelephonyManager::class.java)
    return Device(
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
        Build.MANUFACTURER,
        Build.MODEL,
        DeviceTypeKt.detectDeviceType(app),
        viewModel.prefs.locale.toLanguageTag(),
        null,
        "android",
        Build.VERSION.RELEASE,
        packageInfo.versionName,
        PackageInfoCompat.getLongVersionCode(packageInfo).toInt(),
        telephony?.networkOperatorName,
        purchase?.subscriptionId,
        productId,
        purchase?.purchaseToken,
        purchase?.marketplace,
        null
    )
}
