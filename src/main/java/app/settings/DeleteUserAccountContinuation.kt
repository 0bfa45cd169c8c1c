/*
 * Deletes the user account in viewModelScope; successFlag is true while the auth repository runs,
 * and its result reaches successResult before the flag clears.
 */
@file:JvmName("DeleteUserAccountContinuation")

package app.settings

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

internal fun SettingsViewModel.deleteUserAccount() {
    viewModelScope.launch {
        successFlag.value = true
        val result = authRepository.deleteUserAccount()
        successResult.value = Event(result)
        successFlag.value = false
    }
}
