/*
 * Claims the app-review reward in viewModelScope, holding inProgress true during the call and
 * posting the result as an Event.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

internal fun SettingsViewModel.claimAppReviewReward() {
    viewModelScope.launch {
        inProgress.value = true
        val result = userRepository.claimAppReviewReward()
        inProgressResult.value = Event(result)
        inProgress.value = false
    }
}
