/*
 * Holds one chat screen's state in LiveData fields that task objects read and write directly.
 * loadGoat fills currentGoat and then runs FetchChatTask, which sets _chatId and messages;
 * AddMessageToFavoriteTask depends on both. The launches here use viewModelScope, whose main
 * dispatcher lets tasks set LiveData values directly.
 */
package app.chat3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.chat.Chat
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.chat.UserMessageResponse
import plus.adaptive.bridelin.data.model.goat.Goat
import repository.ChatRepository
import repository.FeedRepository
import repository.GoatRepository

class BrideLinViewModel(
    val goatRepository: GoatRepository,
    val chatRepository: ChatRepository,
    val feedRepository: FeedRepository,
) : ViewModel() {

    /**
     * Set by FetchChatTask once a chat loads. Reading it earlier throws
     * UninitializedPropertyAccessException, so favoriting needs a fetched chat.
     */
    lateinit var _chatId: String
    @JvmField val currentGoat = MutableLiveData<Goat>()
    /**
     * Starts empty. Shown writers replace the whole list rather than mutate it.
     */
    @JvmField val messages: MutableLiveData<List<IMessage>> = MutableLiveData(emptyList())
    @JvmField val lastMessageEvent: MutableLiveData<Event<IMessage>> = MutableLiveData()
    @JvmField val isSending = MutableLiveData(false)
    @JvmField val sendMessageResult = MutableLiveData<Event<Result<UserMessageResponse>>>()
    @JvmField val regenerateResult = MutableLiveData<Event<Result<UserMessageResponse>>>()
    @JvmField val isTyping: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val deleteResult: MutableLiveData<Event<Any>> = MutableLiveData()
    @JvmField val feedbackEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    /** Read by the chat dialog for its system-bar colours; nothing here sets it, so it reads as false. */
    @JvmField val useSurfaceColors: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val goatErrorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()

    // Messages from the last user message up to and including the given message.
    fun getMessagesBeforeMessage(messageId: String): List<Message> {
        val newMessages = messages.value ?: emptyList()
        val index = newMessages.indexOfFirst { it is Message && it.id == messageId }
        if (index < 0 || index >= newMessages.size) return listOf()
        val messagesBefore = newMessages.slice(0..index)
        // Example: for [user A, bot B, user C, bot D, bot E] and E's id, index is 4, the last user
        // message in 0..4 is C at 2, and the result is [C, D, E]. An unknown id or no earlier user
        // message gives an empty list.
        val lastUserMessageIndex = messagesBefore.indexOfLast { it is Message && it.sender == IMessage.Sender.USER }
        if (lastUserMessageIndex < 0 || lastUserMessageIndex >= newMessages.size) return listOf()
        return newMessages.slice(lastUserMessageIndex..index).filterIsInstance<Message>()
    }

    fun loadGoat(goatId: String) = viewModelScope.launch {
        isLoading.value = true
        val result = goatRepository.fetchGoat(goatId)
        val goat = result.getOrNull()
        if (goat != null) {
            currentGoat.value = goat
            // FetchChatTask runs as a separate coroutine and sets isLoading back to false.
            viewModelScope.launch {
                FetchChatTask(this@BrideLinViewModel).run() }
        } else {
            // A failure without an exception is reported as a plain ApiException, and isLoading is
            // left set.
            goatErrorEvent.value = Event(result.exceptionOrNull() ?: ApiException())
        }
    }

    fun isLastUserMessage(messageId: String): Boolean {
        // Checks only the last Message in the list, whatever its sender. An empty list gives
        // false.
        val userMessages = messages.value.orEmpty().filterIsInstance<Message>()
        val lastUserMessage = userMessages.lastOrNull()
        return lastUserMessage?.id == messageId
    }

    fun refreshChat(goat: Goat) {
        viewModelScope.launch {
            (InitGoatCoroutine(this@BrideLinViewModel, goat, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    fun handleChatLoaded(goat: Goat, chat: Chat) {
        // Both this and refreshChat run their coroutine object as a suspend block on
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            (InitChatCoroutine(this@BrideLinViewModel, goat, chat, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
