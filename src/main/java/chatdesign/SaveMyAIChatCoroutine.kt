/*
 * Saves a new design through the repository, toggling isSaving around the call and publishing the
 * Result as an Event.
 */
package chatdesign

import app.events.Event
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

suspend fun saveMyAIChatCoroutine(viewModel: EditMyAIChatDesignViewModel, newGoat: NewUserGoat) {
    // Without a loaded goat it returns before any state changes, so no result is posted.
    val goat = viewModel.goat.value ?: return
    viewModel.isSaving.value = true
    val result = viewModel.myAIRepository.updateMyAI(goat.id, newGoat)
    result.getOrNull()?.let {
        viewModel.chatBgImageUrl.value = it.chatBgImageUrl?.takeIf { it.isNotEmpty() }
    }
    viewModel.saveResult.value = Event(result)
    viewModel.isSaving.value = false
}
