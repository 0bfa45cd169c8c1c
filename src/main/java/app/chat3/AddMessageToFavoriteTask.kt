/*
 * Creates a feed post for one message and, on success, puts a copy marked favorite into that
 * message's slot in the view model's list.
 */
package app.chat3

import plus.adaptive.bridelin.data.model.chat.Message

class AddMessageToFavoriteTask(private val viewModel: BrideLinViewModel, private val message: Message) {

    suspend fun run() {
        val chatId = viewModel._chatId
        val result = viewModel.feedRepository.createPost(chatId, message.id)
        if (result.isSuccess) {
            val newMessages = viewModel.messages.value.orEmpty().toMutableList()
            val index = newMessages.indexOfFirst { it is Message && it.id == message.id }
            if (index >= 0 && index < newMessages.size) {
                newMessages.removeAt(index)
                newMessages.add(index, message.copy(favorite = true))
                // A failed post or a missing message leaves the list as it was.
                viewModel.messages.value = newMessages
            }
        }
    }
}
