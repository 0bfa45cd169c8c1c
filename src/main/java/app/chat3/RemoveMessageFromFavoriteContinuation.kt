@file:JvmName("RemoveMessageFromFavoriteContinuation")

package app.chat3

import plus.adaptive.bridelin.data.model.chat.Message

suspend fun removeMessageFromFavorite(
    viewModel: BrideLinViewModel,
    message: Message,
) {
    // Runs only on success; on failure the list keeps the message as favorite.
    val result = viewModel.feedRepository.deletePost(viewModel._chatId, message.id)
    if (result.isSuccess) {
        val messages = (viewModel.messages.value ?: emptyList()).toMutableList()
        // If no Message has this id, index is -1 and the update is skipped.
        val index = messages.indexOfFirst { it is Message && it.id == message.id }
        if (index == -1) return
        // replace the message in place with its non-favorite copy
        messages.removeAt(index)
        messages.add(index, message.copy(favorite = false))
        viewModel.messages.value = messages
    }
}
