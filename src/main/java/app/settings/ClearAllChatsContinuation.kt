/*
 * Clears all chats in viewModelScope; dialogVisible is true while the repository runs, and the
 * result reaches dialogResult before the flag clears.
 */
@file:JvmName("ClearAllChatsContinuation")

package app.settings

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

internal fun SettingsViewModel.clearAllChats() {
    viewModelScope.launch {
        dialogVisible.value = true
        val result = chatRepository.clearAllChats()
        dialogResult.value = Event(result)
        dialogVisible.value = false
    }
}
