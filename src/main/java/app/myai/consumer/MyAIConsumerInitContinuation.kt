/*
 * Loads a consumer chat in three dependent steps: the user's MyAI, then its goat by id, then the
 * chat by chatId. The first failing step posts an error Event, falling back to ApiException, and
 * stops; loading is cleared on every path.
 */
@file:JvmName("MyAIConsumerInitContinuation")

package app.myai.consumer

import app.events.Event
import app.network.ApiException
import plus.adaptive.bridelin.data.model.chat.Chat

internal suspend fun ChatViewModel.init(chatId: String) {
    loading.value = true
    val userGoat = this.myAIRepository.getMyAI()
    if (userGoat == null) {
        this.error.value = Event(ApiException())
        loading.value = false
        return
    }
    val goatResult = this.goatRepository.fetchGoat(userGoat.id)
    val goat = goatResult.getOrNull()
    if (goat == null) {
        this.error.value = Event((goatResult.exceptionOrNull() ?: ApiException()))
        loading.value = false
        return
    }
    // The goat is published before the chat fetch, so it stays set even if that fetch fails.
    this.goat.value = goat
    val chatResult: Result<Chat?> = this.myAIRepository.fetchConsumerChat(chatId)
    val chat = chatResult.getOrNull()
    if (chat == null) {
        this.error.value = Event((chatResult.exceptionOrNull() ?: ApiException()))
    } else {
        chat.id
        this.messages.value = chat.messages.toList()
    }
    loading.value = false
}
