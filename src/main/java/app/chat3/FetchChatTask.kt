/*
 * Loads the chat for the goat in currentGoat and publishes its id, its messages and, when there is
 * one, its last message to the view model.
 */
package app.chat3

import app.events.Event
import app.network.ApiException

class FetchChatTask(private val viewModel: BrideLinViewModel) {

    suspend fun run() {
        // Without a goat it returns before touching isLoading.
        val currentGoat = viewModel.currentGoat.value ?: return
        viewModel.isLoading.value = true
        val result = viewModel.goatRepository.fetchChat(currentGoat.id)
        val chat = result.getOrNull()
        if (chat != null) {
            viewModel._chatId = chat.id
            val chatMessages = chat.messages.toMutableList()
            viewModel.messages.value = chatMessages
            if (chatMessages.lastOrNull() != null) {
                viewModel.lastMessageEvent.value = Event(chatMessages.last())
            }
        } else {
            viewModel.goatErrorEvent.value = Event(result.exceptionOrNull() ?: ApiException())
        }
        // Cleared on success and failure alike.
        viewModel.isLoading.value = false
    }
}
