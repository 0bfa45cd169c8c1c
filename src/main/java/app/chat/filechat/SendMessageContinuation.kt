@file:JvmName("SendMessageContinuation")

package app.chat.filechat

import app.events.Event
import dates.DateUtils
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.FileChatUserMessageResponse
import plus.adaptive.bridelin.data.model.chat.IMessage
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.UUID

/**
 * Without a loaded chat nothing is sent and no state changes, so isGenerating is never raised for
 * a missing chat.
 */
internal suspend fun FileChatViewModel.sendMessage(message: String) {
    val chat = this.chat.value ?: return
    isGenerating.value = true
    val messageId = UUID.randomUUID().toString()
    val currentTime = Calendar.getInstance().time
    val userMessage = FileChat.Message(
        messageId,
        DateUtils.format(currentTime),
        DateUtils.format(currentTime),
        IMessage.Sender.USER,
        message,
        emptyList(),
        false
    )
    val collectionList = this.messages.value ?: emptyList()
    // Snapshot of the list before sending; on failure the list reverts to this, dropping both the
    // user message and the placeholder.
    messages.value = collectionList + userMessage + FileChat.RespondingMessage.newInstance()
    messageEvent.value = Event(FileChat.RespondingMessage.newInstance())
    val resultSuccess: Result<FileChatUserMessageResponse?> = chatRepository.sendMessage(chat, message)
    if (resultSuccess.isSuccess) {
        // The request went through, so the user message is flagged as sent
        messages.value = collectionList + userMessage.copy(consumed = true)
    } else {
        messages.value = collectionList
    }
    userResponse.value = Event(resultSuccess)
    isGenerating.value = false
    // A null response, including a successful call with no body, stops here after the generating
    // flag is cleared.
    val chatResponse = resultSuccess.getOrNull() ?: return
    isPaywallShown.value = true
    val copyCollection = messages.value ?: emptyList()
    val messagesperbatch = chatResponse.messages
    // Reveal the response messages one by one, each followed by a typing placeholder
    if (messagesperbatch.isNotEmpty()) {
        // With 3 messages this shows 0, 1 and then 2 of them after the history plus a placeholder,
        // waiting 1000 ms after each step.
        IntRange(start = 1, endInclusive = messagesperbatch.size).forEach { i ->
            messages.value = copyCollection + messagesperbatch.take(i - 1) + FileChat.RespondingMessage.newInstance()
            messageEvent.value = Event(FileChat.RespondingMessage.newInstance())
            delay(500L * 2)
        }
    }
    // Response messages go after the existing ones, matching the order used during the reveal.
    messages.value = copyCollection + messagesperbatch
    messagesperbatch.lastOrNull()?.let {
        messageEvent.value = Event(it)
    }
    isPaywallShown.value = false
}
