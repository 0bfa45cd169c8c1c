/*
 * Loads the chat's starting state: it uses the given goat or fetches one by a fixed id, reuses the
 * given chat id or creates a new session, then fetches the chat and publishes its messages. Each
 * repository call returns a Result, and a failure posts an error event and ends the sequence. The
 * chat id stored in pendingMessageId is what the send, retry and remove-favorite coroutines read
 * later, and they throw if it is missing.
 */
package app.chat.ui

import app.events.Event
import app.network.ApiException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.IGoat

internal class InitChatCoroutine(
    private val viewModel: AssistantChatViewModel,
    private val initialGoat: Goat?,
    private val chatId: String?,
    private val popularMessage: IGoat.PopularMessage?,
) {
    suspend fun invokeSuspend() {
        viewModel.isInitializing.value = true
        val iGoat: Goat = initialGoat ?: run {
            val result = viewModel.goatRepository.fetchGoat("d36649c4-c34d-4df0-95b6-37db5106e13f")
            // A failure with no exception still posts an error, using a plain ApiException.
            result.getOrNull() ?: run {
                viewModel.errorEvent.value = Event(
                    result.exceptionOrNull() ?: ApiException()
                )
                return
            }
        }
        viewModel.goatData.value = iGoat

        val sessionId: String
        // A non-blank chat id resumes that session, while null or blank creates a new session for
        // this goat.
        if (!chatId.isNullOrBlank()) {
            sessionId = chatId
        } else {
            val sessionResult = viewModel.goatRepository.createNewSession(iGoat.id)
            val session = sessionResult.getOrNull()
            if (session == null) {
                viewModel.errorEvent.value = Event(
                    sessionResult.exceptionOrNull() ?: ApiException()
                )
                return
            }
            sessionId = session.id
        }

        val chatResult = viewModel.goatRepository.fetchChat(iGoat.id, sessionId)
        val chat = chatResult.getOrNull()
        if (chat == null) {
            viewModel.errorEvent.value = Event(
                chatResult.exceptionOrNull() ?: ApiException()
            )
            return
        }
        // Later coroutines use this as the chat id for their repository calls.
        viewModel.pendingMessageId = chat.id
        val messageList = chat.messages.toList()
        viewModel.messagesData.value = messageList
        // An empty chat emits no new-message event.
        messageList.lastOrNull()?.let { viewModel.newMessageEvent.value = Event(it) }

        val message = popularMessage
        // The popular message is sent only for a newly created session, so reopening an existing
        // chat does not send it again.
        if (message != null && !message.message.isBlank() && chatId.isNullOrBlank()) {
            // The send runs in its own coroutine, so isInitializing is cleared below without
            // waiting for it.
            viewModel.viewModelScope.launch { SendMessageCoroutine(viewModel, message.message).invokeSuspend() }
        }

        viewModel.isInitializing.value = false
    }
}
