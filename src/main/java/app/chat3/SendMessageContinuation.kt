/*
 * Sends user text and animates the reply. A local user Message is shown at once with a responding
 * placeholder, then chatRepository.sendMessage is called. Failure rolls the list back. Success
 * marks the message consumed and reveals reply messages one per second. After a successful send
 * whose totalSentMessagesCount is above two, deleteResult fires one second later. isSending covers
 * only the network call, and isTyping covers only the animation.
 */
@file:JvmName("SendMessageContinuation")

package app.chat3

import app.events.Event
import dates.DateUtils
import kotlinx.coroutines.delay
import plus.adaptive.bridelin.data.model.chat.GoatRespondingMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import java.util.Calendar
import java.util.UUID

suspend fun sendMessage(
    viewModel: BrideLinViewModel,
    text: String,
) {
    viewModel.isSending.value = true
    val date = Calendar.getInstance().time
    val uuid = UUID.randomUUID().toString()
    val localDate = DateUtils.formatDate(date)
    val date2 = DateUtils.formatDate(date)
    // The id is a random UUID. Both timestamps are formatted from the same instant.
    val message = Message(
        id = uuid,
        createdAt = localDate,
        updatedAt = date2,
        sender = IMessage.Sender.USER,
        functionType = Message.FunctionType.TEXT,
        text = text,
        images = null,
        favorite = null,
        consumed = false,
    )
    val previous = viewModel.messages.value ?: emptyList()

    viewModel.messages.value =
        previous + message +
                GoatRespondingMessage.newInstance()
    viewModel.lastMessageEvent.value = Event<IMessage>(GoatRespondingMessage.newInstance())
    val result =
        viewModel.chatRepository.sendMessage(
            viewModel._chatId,
            text,
        )
    // Failure removes both the user message and the placeholder. Success keeps the message with
    // consumed = true and drops the placeholder.
    if (result.isFailure) {
        viewModel.messages.value = previous
    } else {
        viewModel.messages.value = previous + (message.copy(consumed = true))
    }
    viewModel.sendMessageResult.value = Event(result)
    viewModel.isSending.value = false
    val userMsgReply = result.getOrNull()
    if (userMsgReply != null) {
        viewModel.isTyping.value = true
        val prevMessages = viewModel.messages.value ?: emptyList()
        for (i in userMsgReply.messages.indices) {
            // typing animation
            viewModel.messages.value =
                prevMessages + userMsgReply.messages.slice(0..<i) +
                        GoatRespondingMessage.newInstance()
            viewModel.lastMessageEvent.value = Event<IMessage>(GoatRespondingMessage.newInstance())

            delay(1000) // wait between each messages
        }
        viewModel.messages.value = prevMessages + userMsgReply.messages
        val lastMessage = userMsgReply.messages.lastOrNull()
        lastMessage?.let { viewModel.lastMessageEvent.value = Event(it) }

        viewModel.isTyping.value = false
    }
    // For example, a count of 3 goes on to deleteResult, while a count of 2 or a missing count
    // returns.
    if (result.isFailure || (result.getOrNull()?.totalSentMessagesCount ?: 0) <= 2) return
    delay(1000)
    viewModel.deleteResult.value = Event(Any())
}
