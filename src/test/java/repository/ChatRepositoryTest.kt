/*
 * Sends one message to the AI assistant chat through ChatRepository and checks the reply and the
 * sent counter. The counter is checked on the response and on the cached user row. The chat id
 * comes from the launch data, whose fetch also caches the user row that the counter is read from
 * at the end.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    private val backend = StubBackend()

    /** A sent message is answered, and the cached user's sent counter follows the server's. */
    @Test
    fun sentMessageIsAnsweredAndCounted() {
        runBlocking {
            val users = UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao())
            // Fetching launch data gives the assistant chat's id and caches the user row that the
            // last assertion reads.
            val chatId = users.fetchAppLaunchData().getOrThrow().aiAssistantChat.id
            val repository = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())

            val response = repository.sendMessage(chatId, "How do I bake bread?").getOrThrow()
            // single() fails the test unless the reply holds exactly one message.
            assertTrue(response.messages.single().text!!.isNotBlank())
            // A new stub user has sent nothing before, so the first message makes the total 1.
            assertEquals(1, response.totalSentMessagesCount)
            assertEquals(1, backend.db.userDao().getUser()!!.sentMessagesCount)
        }
        backend.close()
    }
}
