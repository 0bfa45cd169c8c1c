/*
 * Retries the last message: the list is cut back to the messages before it plus a typing
 * placeholder, the repository retries the message, and the replies are revealed one per second
 * before the full list is published. isSending stays true for the whole run. On failure the
 * retried message replaces the placeholder again.
 */
package app.chat.ui

import app.events.Event
import kotlinx.coroutines.delay
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage
import plus.adaptive.bridelin.data.model.chat.Message

internal class RetryMessageCoroutine(
    private val viewModel: AssistantChatViewModel,
    private val messageId: String,
    private val resend: Boolean,
) {
    suspend fun invokeSuspend() {
        // Only the last message can be retried, and any other id returns without touching state.
        if (!viewModel.isLastMessage(messageId)) return
        viewModel.isSending.value = true

        val messages = viewModel.messagesData.value ?: emptyList()
        val indexOfLast = messages.indexOfLast { it is Message && it.id == messageId }
        // indexOfLast gives -1 when no Message has this id, and isSending is reset before leaving.
        if (indexOfLast < 0 || indexOfLast >= messages.size) {
            viewModel.isSending.value = false
            return
        }

        // take(index) keeps the messages before the retried one, e.g. index 4 keeps positions 0 to
        // 3.
        val previousMessages = messages.take(indexOfLast)
        val retriedMessage = messages[indexOfLast]
        viewModel.messagesData.value = previousMessages + GoatRespondingMessage.newInstance()
        viewModel.newMessageEvent.value = Event(GoatRespondingMessage.newInstance())

        val chatId = viewModel.pendingMessageId
            ?: throw UninitializedPropertyAccessException("lateinit property _chatId has not been initialized")
        val response = viewModel.chatRepository.retryMessage(chatId, messageId, resend)
        // The raw Result is posted before it is checked, so observers see failures too.
        viewModel.retryResponse.value = Event(response)

        val result = response.getOrNull()
        if (result == null) {
            // Puts back the history up to and including the retried message.
            viewModel.messagesData.value = previousMessages + retriedMessage
            viewModel.isSending.value = false
            return
        }

        val responseMessages = result.messages
        var shownCount = 1
        val length = responseMessages.size

        // Reveal the response messages one at a time, each followed by a typing placeholder.
        while (shownCount <= length) {
            // Example with 3 replies: the list shows 0, 1, then 2 replies after the history,
            // each time with a placeholder, about 1 s apart. All 3 appear after the loop.
            viewModel.messagesData.value = previousMessages + responseMessages.take(shownCount - 1) + GoatRespondingMessage.newInstance()
            viewModel.newMessageEvent.value = Event(GoatRespondingMessage.newInstance())
            delay(1000L)
            shownCount++
        }

        // Replaces the last placeholder with all replies, and with no replies the loop is skipped
        // and only the history remains.
        viewModel.messagesData.value = previousMessages + responseMessages
        responseMessages.lastOrNull()?.let { viewModel.newMessageEvent.value = Event(it) }
        viewModel.isSending.value = false
    }
}
