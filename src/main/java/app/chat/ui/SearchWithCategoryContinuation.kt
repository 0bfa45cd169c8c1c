/*
 * Both rows go through showSearchMessage, which strips any earlier search row for the message,
 * inserts the new row right after it and fires newMessageEvent. If the message is no longer in the
 * list, no row is shown, although the server call still runs.
 */
package app.chat.ui

import app.events.Event
import plus.adaptive.bridelin.data.model.chat.AISearchMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.search.AISearchCategory

/**
 * Searches one message in a category: a loading search row is shown right after the message, then
 * replaced by the server's result, or by a failure row when the call fails.
 */
internal class SearchWithCategoryContinuation(
    private val viewModel: AssistantChatViewModel,
    private val messageId: String,
    private val category: AISearchCategory,
) {
    suspend fun invokeSuspend() {
        // The loading row appears before the chat id is read and before the request starts.
        showSearchMessage(AISearchMessage.loading(messageId, category))
        val chatId = viewModel.pendingMessageId
            ?: throw UninitializedPropertyAccessException("lateinit property _chatId has not been initialized")
        // getOrNull turns any failed result into null, which selects the failure row.
        val result = viewModel.chatRepository.exploreMessage(chatId, messageId, category).getOrNull()
        showSearchMessage(
            if (result != null) AISearchMessage.success(messageId, category, result)
            else AISearchMessage.failure(messageId, category)
        )
    }

    // One search row per message: an earlier row for the same message is replaced.
    private fun showSearchMessage(searchMessage: AISearchMessage) {
        val messages = (viewModel.messagesData.value ?: emptyList())
            .filterNot { it is AISearchMessage && it.parentMessageId == messageId }
        val index = messages.indexOfFirst { it is Message && it.id == messageId }
        if (index < 0) return
        // Example: with rows [A, B] and messageId A, index is 0, so the list becomes [A, search
        // row, B].
        viewModel.messagesData.value = messages.take(index + 1) + searchMessage + messages.drop(index + 1)
        viewModel.newMessageEvent.value = Event(searchMessage)
    }
}
