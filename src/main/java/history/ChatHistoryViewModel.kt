/*
 * Pages the user's chat sessions into LiveData. Each fetchChats call pushes a value into fetches,
 * and switchMap answers it with a fresh Pager. That pager's sources read the repository's api and
 * bookmarkDao, and its output is cached in the view-model scope.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import androidx.paging.cachedIn
import app.paging.ChatSessionsPagingSource
import plus.adaptive.bridelin.data.model.chat.ChatSession
import repository.ChatRepository

/**
 * State of the chat history screen (ChatHistoryFragment, its only caller): the user's chat sessions,
 * paged from ChatRepository's sessions as the assistant tab pages them. Built by app/di's
 * ChatHistoryViewModelDefinition.
 */
class ChatHistoryViewModel(chatRepository: ChatRepository) : ViewModel() {
    /**
     * Starts holding Unit so the first pager is built as soon as chatsPagingFlow is observed,
     * before any fetchChats call.
     */
    private val fetches = MutableLiveData(Unit)

    /** Each fetch starts a new pager from the first page. */
    val chatsPagingFlow: LiveData<PagingData<ChatSession>> = fetches.switchMap {
        Pager(PagingConfig(20)) { ChatSessionsPagingSource(chatRepository.api, chatRepository.bookmarkDao) }
            .liveData.cachedIn(viewModelScope)
    }

    fun fetchChats() {
        // Setting the same Unit again still notifies switchMap, which discards the previous
        // pager's LiveData for a new one.
        fetches.value = Unit
    }
}
