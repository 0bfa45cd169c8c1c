/*
 * Wraps the chat endpoints of ChatApi in safeCall, and each method passes safeCall's lambda
 * argument through as the last API parameter. sendMessage also runs on the IO dispatcher. After a
 * successful send it writes the server's total sent-message count into the locally stored user
 * through UserDao.
 */
package repository

import app.network.api.ChatApi
import base.BaseRepository
import app.db.dao.AIBrowserBookmarkDao
import app.db.dao.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.chat.NewUserMessage
import plus.adaptive.bridelin.data.model.search.AISearchCategory

class ChatRepository(
    @JvmField val api: ChatApi,
    private val userDao: UserDao,
    @JvmField val bookmarkDao: AIBrowserBookmarkDao
) : BaseRepository() {

    suspend fun clearBrideLin(botIdentifier: String) = safeCall {
        api.clearBotChat(botIdentifier, it)
    }

    suspend fun clearAllChats() = safeCall {
        api.clearHistory(it)
    }

    suspend fun sendMessage(
        messageSessionId: String,
        msg: String,
    ) = withContext(Dispatchers.IO) {
        val result = safeCall {
            api.sendMessage(messageSessionId, NewUserMessage(msg), it)
        }
        // getOrNull gives null on failure, so a failed send leaves the stored user unchanged; the
        // original result is returned either way.
        val response = result.getOrNull()

        // Keep the locally stored sent-message counter in sync with the server
        if (response != null) {
            val user = userDao.getUser()
            // With no stored user there is nothing to update, and the server's count is dropped.
            if (user != null) {
                userDao.update(
                    user.copy(
                        sentMessagesCount = response.totalSentMessagesCount
                    )
                )
            }
        }

        result
    }

    suspend fun retryMessage(
        goatMessageId: String,
        messageSessionId: String,
        longer: Boolean,
    ) = safeCall {
        // The longer flag only chooses retryLonger over retry; both receive the same ids.
        if (longer) api.retryLonger(goatMessageId, messageSessionId, it)
        else api.retry(goatMessageId, messageSessionId, it)
    }

    suspend fun exploreMessage(
        goatMessageId: String,
        messageSessionId: String,
        category: AISearchCategory
    ) = safeCall {
        // The category is sent as its toString text in lowercase.
        api.searchMessage(
            goatMessageId,
            messageSessionId,
            category.toString().lowercase(),
            it
        )
    }
}
