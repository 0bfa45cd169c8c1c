/*
 * Regenerates the reply to the user's latest message. It returns early unless isLastUserMessage
 * accepts the id. It then cuts the list back to just before that message, shows a responding
 * placeholder and calls chatRepository.retryMessage. A successful response is revealed one message
 * per second behind the placeholder. A failure puts the retried message back. isTyping stays true
 * from the check until the end.
 */
package app.chat3

import app.events.Event
import kotlinx.coroutines.delay
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message

suspend fun retryMessage(
    viewModel: BrideLinViewModel,
    messageId: String,
    resend: Boolean,
) {
    if (!viewModel.isLastUserMessage(messageId)) return
    viewModel.isTyping.value = true
    val currentMessages = viewModel.messages.value ?: emptyList()
    // Only Message entries match. A missing id gives -1, which the indices check rejects after
    // clearing isTyping.
    val index = currentMessages.indexOfLast { it is Message && it.id == messageId }
    if (index !in currentMessages.indices) {
        viewModel.isTyping.value = false
        return
    }
    // everything before the retried message stays, the retried one is shown again on failure
    val previous = currentMessages.slice(0 until index)
    val retried = currentMessages[index]

    // The retried message and anything after it are dropped, so only the placeholder follows
    // previous.
    viewModel.messages.value =
        previous + GoatRespondingMessage.newInstance()
    viewModel.lastMessageEvent.value = Event<IMessage>(GoatRespondingMessage.newInstance())
    val result =
        viewModel.chatRepository.retryMessage(
            viewModel._chatId,
            messageId,
            resend,
        )
    viewModel.regenerateResult.value = Event(result)
    val response = result.getOrNull()
    if (response != null) {
        for (i in response.messages.indices) {
            // typing animation
            viewModel.messages.value =
                previous + response.messages.slice(0..<i) +
                        GoatRespondingMessage.newInstance()
            viewModel.lastMessageEvent.value = Event<IMessage>(GoatRespondingMessage.newInstance())

            delay(1000) // wait between each messages
        }
        viewModel.messages.value = previous + response.messages
        val lastMessage = response.messages.lastOrNull()
        lastMessage?.let { viewModel.lastMessageEvent.value = Event(it) }
    }
    if (response == null) {
        // A null result restores the retried message after previous, removing the placeholder.
        viewModel.messages.value = previous + retried
    }
    viewModel.isTyping.value = false
}
