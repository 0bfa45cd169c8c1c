/*
 * Sends user text: a local user message and a typing placeholder appear at once, the repository
 * sends the text, and on success the message stays, marked consumed, while the replies are
 * revealed one per second. isLoading covers the send itself and isSending the reveal. After a
 * successful send, a review request event may follow.
 */
package app.chat.ui

import app.events.Event
import kotlinx.coroutines.delay
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import java.util.Calendar
import java.util.Date
import java.util.UUID

internal class SendMessageCoroutine(
    private val viewModel: AssistantChatViewModel,
    private val text: String,
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.value = true
        val time: Date = Calendar.getInstance().time
        // A random UUID gives the local message its id.
        val uuid = UUID.randomUUID().toString()

        // The same formatted current time fills both date arguments.
        val message = Message(
            uuid,
            dates.DateUtils.formatDate(time),
            dates.DateUtils.formatDate(time),
            IMessage.Sender.USER,
            Message.FunctionType.TEXT,
            text,
            null, null, false
        )

        // Both outcomes below rebuild from this list as it was before the send, so the placeholder
        // is dropped either way.
        val messages = viewModel.messagesData.value ?: emptyList()
        viewModel.messagesData.value = messages + message + GoatRespondingMessage.newInstance()
        viewModel.newMessageEvent.value = Event(GoatRespondingMessage.newInstance())

        val chatId = viewModel.pendingMessageId
            ?: throw UninitializedPropertyAccessException("lateinit property _chatId has not been initialized")
        val response = viewModel.chatRepository.sendMessage(chatId, text)

        if (response.isSuccess) {
            viewModel.messagesData.value = messages + message.copy(consumed = true)
        } else {
            // On failure the user message is removed along with the placeholder.
            viewModel.messagesData.value = messages
        }

        // The event carries the raw Result, success or failure.
        viewModel.sendResponse.value = Event(response)
        viewModel.isLoading.value = false

        val userResponse = response.getOrNull()

        if (userResponse != null) {
            viewModel.isSending.value = true
            // Read after the update above, so the replies follow the kept user message.
            val currentMessages = viewModel.messagesData.value ?: emptyList()
            val responseMessages = userResponse.messages
            var shownCount = 1
            val length = responseMessages.size

            // Reveal the response messages one at a time, each followed by a typing placeholder.
            while (shownCount <= length) {
                // With 2 replies the list shows 0, then 1 reply, each with a placeholder and 1 s
                // apart, then both replies.
                viewModel.messagesData.value = currentMessages + responseMessages.take(shownCount - 1) + GoatRespondingMessage.newInstance()
                viewModel.newMessageEvent.value = Event(GoatRespondingMessage.newInstance())
                delay(1000L)
                shownCount++
            }

            viewModel.messagesData.value = currentMessages + responseMessages
            responseMessages.lastOrNull()?.let { viewModel.newMessageEvent.value = Event(it) }
            viewModel.isSending.value = false
        }

        // A failed send counts as 0, so the review request needs a success with more than 2
        // total sent messages, e.g. 3.
        val number = userResponse?.totalSentMessagesCount ?: 0
        if (response.isSuccess && number > 2) {
            // Waits a second after the replies before asking for a review.
            delay(1000L)
            viewModel.reviewRequestEvent.value = Event(Any())
        }
    }
}
