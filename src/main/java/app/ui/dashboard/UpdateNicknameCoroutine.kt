/*
 * Resolves a nickname in two repository calls, first the lookup and then the fetch by id. It
 * publishes one Result wrapped in an Event, and the result is set before loading goes back to
 * false.
 */
@file:JvmName("UpdateNicknameCoroutine")

package app.ui.dashboard

import app.events.Event
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState

/**
 * Opens a goat from its public nickname (a deep link or the goatNickname extra): looks the id up,
 * fetches the goat and hands the result to goatsResult; loading is on meanwhile.
 */
suspend fun updateNickname(
    viewModel: DashboardViewModel,
    nickname: String,
    subscriptionState: GCSubscriptionState?,
) {
    viewModel.loading.value = true
    val idResult = viewModel.goatRepository.fetchGoatByNickname(nickname)
    val goatId = idResult.getOrNull()?.id
    val result = if (goatId != null) {
        viewModel.goatRepository.fetchGoat(goatId)
    } else {
        // A failed lookup passes its own exception on. A successful lookup with no goat or no id
        // uses a new ApiException.
        Result.failure(idResult.exceptionOrNull() ?: app.network.ApiException())
    }
    viewModel.goatsResult.value = Event(result)
    viewModel.loading.value = false
}
