/*
 * Removes every search row whose parentMessageId is the given message from messagesData and keeps
 * all other rows in their order; no server call is made.
 */
package app.chat.ui

import plus.adaptive.bridelin.data.model.chat.AISearchMessage

/**
 * Closes the web search row of one message (its close button, or the up arrow that replaces the
 * explore button while the row is open).
 */
internal class CategoryClickCoroutine(
    private val viewModel: AssistantChatViewModel,
    private val messageId: String,
) {
    suspend fun invokeSuspend() {
        val messages = viewModel.messagesData.value ?: emptyList()
        viewModel.messagesData.value = messages.filterNot { it is AISearchMessage && it.parentMessageId == messageId }
    }
}
