/*
 * Top-level helpers that launch ApkCheckViewModel's network work on its viewModelScope and post
 * each outcome, wrapped in an Event, to one of the view model's observable fields. device() builds
 * the Device record that the sign-in sends, and the subscription and token updates start from the
 * same record.
 */
@file:JvmName("ApkCheckJobs")

package app.dialog

import prefs.Preferences
import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.feed.post.RemoteConfigManager
import app.files.DeviceTypeKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.core.data.model.Device

/**
 * The jobs ApkCheckViewModel launches: launch data with the
 * "what's new" items since the build the dashboard last stored, the user, and the sign-in.
 */
fun launchLoadLaunchData(viewModel: ApkCheckViewModel): Job = viewModel.viewModelScope.launch {
    // Launch data is fetched first; the what's-new list is requested only when that call succeeds.
    val result = viewModel.userRepository.fetchAppLaunchData()
    if (result.isSuccess) {
        // The build number stored under previous_build_number selects which items count as new; a
        // failed what's-new call leaves pendingItems as they were.
        viewModel.appRepository.fetchWhatsNew(viewModel.prefs.getInt("previous_build_number")).getOrNull()?.let {
            // Clearing before adding replaces the items rather than appending them to an earlier
            // load.
            viewModel.pendingItems.clear()
            viewModel.pendingItems.addAll(it)
        }
    }
    // The launch-data result is posted whether or not the what's-new call succeeded, and only
    // after pendingItems has been updated, so observers of the event already see the new items.
    viewModel.launchData.value = Event(result)
}

fun launchRefreshUser(viewModel: ApkCheckViewModel): Job = viewModel.viewModelScope.launch {
    // Nothing is posted from this job; any effect of the refresh stays inside the repository.
    viewModel.userRepository.fetchUser()
}

@Suppress("UNCHECKED_CAST")
fun launchAuthorize(viewModel: ApkCheckViewModel): Job = viewModel.viewModelScope.launch {
    val result = viewModel.authRepository.authorize(device((viewModel as AndroidViewModel).getApplication(), viewModel.prefs))
    // The unchecked cast only widens the result's type so it fits requestResult.
    viewModel.requestResult.value = Event(result as Result<Any>)
}

/** Posts a purchase's outcome to billingResult: success (holding null) when error is null. */
fun postBillingResult(viewModel: ApkCheckViewModel, error: Throwable?) {
    // Example: a null error posts success holding null, and an exception posts a failure carrying
    // that exception.
    viewModel.billingResult.value = Event(if (error == null) Result.success(null) else Result.failure(error))
}

@SuppressLint("HardwareIds")
/** The Device this phone reports when it signs in; the subscription update adds its purchase to it. */
fun device(app: Application, prefs: Preferences): Device {
    // Flags of 0 ask for the package's basic info, which includes the version name and code read
    // below.
    val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
    val telephony = app.getSystemService(TelephonyManager::class.java)
    // The arguments are positional: the ANDROID_ID (or an empty string when it is null), then
    // manufacturer, model, detected device type, the saved locale as a language tag, the platform
    // name, OS release, app version name and code, the carrier name (null when there is no
    // telephony service) and the A/B settings; the other slots are null here.
    return Device(
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
        Build.MANUFACTURER,
        Build.MODEL,
        DeviceTypeKt.detectDeviceType(app),
        prefs.locale.toLanguageTag(),
        null,
        "android",
        Build.VERSION.RELEASE,
        packageInfo.versionName,
        PackageInfoCompat.getLongVersionCode(packageInfo).toInt(),
        telephony?.networkOperatorName,
        null,
        null,
        null,
        null,
        RemoteConfigManager.getAbSettings()
    )
}
