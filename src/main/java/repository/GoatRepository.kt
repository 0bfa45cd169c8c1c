/*
 * Wraps GoatApi calls in suspend functions returning a Result built by the inherited safeApiCall,
 * which supplies the lambda argument each API call receives; also exposes paged categories as
 * LiveData.
 */
package repository

import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.api.GoatApi
import app.paging.GoatCategoriesPagingSource
import base.BaseRepository
import plus.adaptive.bridelin.data.model.chat.Chat
import plus.adaptive.bridelin.data.model.chat.ChatSession
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet
import plus.adaptive.bridelin.data.model.goat.GoatIdWrapper

class GoatRepository(@JvmField val api: GoatApi) : BaseRepository() {

    suspend fun createNewSession(goatId: String): Result<ChatSession> =
        safeApiCall {
            api.createBotSession(goatId, it)
        }

    suspend fun fetchChat(goatId: String, userId: String): Result<Chat> =
        safeApiCall {
            api.getBotSession(goatId, userId, it)
        }

    /**
     * Unlike the overload above, looks the chat up by its own id via getBotChat.
     */
    suspend fun fetchChat(id: String): Result<Chat> =
        safeApiCall {
            api.getBotChat(id, it)
        }

    suspend fun fetchGoat(id: String): Result<Goat> =
        safeApiCall {
            api.getBot(id, it)
        }

    suspend fun fetchGoatAggregateSet(): Result<GoatAggregateSet> =
        safeApiCall {
            api.getExploreBots(it)
        }

    suspend fun fetchGoatByNickname(nickname: String): Result<GoatIdWrapper> =
        safeApiCall {
            api.getPublicBot(nickname, it)
        }

    /**
     * Each call builds a new Pager, so callers get separate paging streams of 20-item pages.
     */
    fun liveData() =
        Pager(PagingConfig(pageSize = 20)) {
            // Pager reruns this factory after each invalidation; the cast throws
            // ClassCastException if another type comes back.
            ApiDataSourceFactory(this).invoke() as GoatCategoriesPagingSource
        }.flow.asLiveData()
}
