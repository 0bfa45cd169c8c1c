/*
 * Clears a message's favorite flag: it deletes the post on the server, then swaps the matching
 * message for a copy with favorite set to false, keeping its position.
 */
package app.chat.ui

import plus.adaptive.bridelin.data.model.chat.Message

internal class RemoveFavoriteCoroutine(
    private val viewModel: AssistantChatViewModel, private val message: Message,
) {
    suspend fun invokeSuspend() {
        // Throws if initialization has not stored the chat id.
        val chatId = viewModel.pendingMessageId
            ?: throw UninitializedPropertyAccessException("lateinit property _chatId has not been initialized")
        val result = viewModel.feedRepository.deletePost(chatId, message.id)
        // A failed delete leaves the list unchanged.
        if (result.isFailure) return

        val messages = viewModel.messagesData.value ?: emptyList()
        val messageList = messages.toMutableList()
        val indexOfFirst = messageList.indexOfFirst { it is Message && it.id == message.id }
        // If no Message has this id, nothing is replaced.
        if (indexOfFirst == -1) return
        messageList.removeAt(indexOfFirst)
        messageList.add(indexOfFirst, message.copy(favorite = false))
        viewModel.messagesData.value = messageList
    }
}
