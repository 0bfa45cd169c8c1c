/*
 * Takes the first popular goat from the explore set, opens a new session for it and fetches that
 * session's chat. The chat's id must equal the chat id on the session.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoatRepositoryTest {
    private val backend = StubBackend()
    private val repository = GoatRepository(backend.koin.get())

    /** A goat from the explore sets opens a new session whose chat is then fetched by goat and session. */
    @Test
    fun exploreGoatOpensASession() {
        runBlocking {
            // first() fails the test if the explore set has no popular goats.
            val goat = repository.fetchGoatAggregateSet().getOrThrow().popularBots.first()
            val session = repository.createNewSession(goat.id).getOrThrow()
            val chat = repository.fetchChat(goat.id, session.id).getOrThrow()
            assertEquals(session.chatId, chat.id)
        }
        backend.close()
    }
}
