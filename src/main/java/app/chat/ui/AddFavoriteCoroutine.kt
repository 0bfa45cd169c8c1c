/*
 * Runs in a coroutine: it reads the chat id, waits for createPost, and only then rewrites
 * messagesData with the matching message flagged as favourite.
 */
package app.chat.ui

import plus.adaptive.bridelin.data.model.chat.Message

/**
 * Marks one message as favourite after the server accepts it (the counterpart of
 * RemoveFavoriteCoroutine: the like button and the "like" action of the message dialog). On
 * failure the list is left unchanged.
 */
internal class AddFavoriteCoroutine(
    private val viewModel: AssistantChatViewModel, private val message: Message,
) {
    suspend fun invokeSuspend() {
        // Throws if setup never stored a chat id.
        val chatId = viewModel.pendingMessageId
            ?: throw UninitializedPropertyAccessException("lateinit property _chatId has not been initialized")
        val result = viewModel.feedRepository.createPost(chatId, message.id)
        if (result.isFailure) return

        // A null list is treated as empty, which then finds no match and returns.
        val messages = viewModel.messagesData.value ?: emptyList()
        val messageList = messages.toMutableList()
        // Replacing the item at the same index keeps the message's position in the list.
        val indexOfFirst = messageList.indexOfFirst { it is Message && it.id == message.id }
        // If the message left the list while the request ran, nothing is written.
        if (indexOfFirst == -1) return
        messageList.removeAt(indexOfFirst)
        // Only the first message with that id is replaced, by a copy whose favorite flag is true.
        messageList.add(indexOfFirst, message.copy(favorite = true))
        // A new list is assigned rather than the old one changed, so observers of messagesData
        // receive the update.
        viewModel.messagesData.value = messageList
    }
}
