/*
 * Two launchers on the SubscriptionViewModel's scope that both send a Device record through
 * authRepository.updateUserDevice: one adds the purchase details, the other the push token. Both
 * start from device(), so every update also resends the sign-in fields. The jobs are cancelled
 * with the view model's scope.
 */
@file:JvmName("SubscriptionDeviceUpdate")

package app.billing2

import app.dialog.device
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionPurchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.core.data.model.Device

/**
 * What SubscriptionViewModel.launchFlow starts: the device record on the server (PUT user-device)
 * gets the subscription the store reported, so the server knows the user has paid.
 */
fun launchDeviceUpdate(viewModel: SubscriptionViewModel, productId: String?, purchase: SubscriptionPurchase?): Job =
    viewModel.viewModelScope.launch {
        // The explicit productId wins; when it is null the purchase's own productId is used, and
        // when both are null the field is sent as null.
        viewModel.authRepository.updateUserDevice(
            subscriptionDevice((viewModel as AndroidViewModel).getApplication(), viewModel, productId ?: purchase?.productId, purchase)
        )
    }

/** What MainActivity's token listener starts: the device as sign-in builds it, with the push token. */
fun launchTokenUpdate(viewModel: SubscriptionViewModel, token: String?): Job =
    viewModel.viewModelScope.launch {
        // Only fcmToken differs from the sign-in Device; a null token is sent as null.
        viewModel.authRepository.updateUserDevice(
            device((viewModel as AndroidViewModel).getApplication(), viewModel.prefs).copy(fcmToken = token)
        )
    }

/**
 * abSettings is set to null here, so a purchase update carries no A/B settings even though
 * device() filled them in.
 */
private fun subscriptionDevice(app: Application, viewModel: SubscriptionViewModel, productId: String?, purchase: SubscriptionPurchase?): Device =
    device(app, viewModel.prefs).copy(
        subscriptionId = purchase?.subscriptionId,
        subscriptionProductId = productId,
        purchaseToken = purchase?.purchaseToken,
        appMarketplace = purchase?.marketplace,
        abSettings = null
    )
