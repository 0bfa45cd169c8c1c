/*
 * Creates an answered message in the assistant chat, posts it to the feed through FeedRepository,
 * then deletes the post. A second delete must fail because the post is gone. The chat and message
 * come from the UserRepository and ChatRepository calls made first, since a post refers to an
 * existing chat and message id.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    private val backend = StubBackend()

    /** An answered message can be posted to the feed and taken back. */
    @Test
    fun messageIsPostedAndUnposted() {
        runBlocking {
            val users = UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao())
            val chatId = users.fetchAppLaunchData().getOrThrow().aiAssistantChat.id
            val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())
            // single() fails the test unless the reply holds exactly one message, whose id is the
            // one posted.
            val messageId = chats.sendMessage(chatId, "Tell me a joke").getOrThrow().messages.single().id
            val repository = FeedRepository(backend.koin.get())

            assertTrue(repository.createPost(chatId, messageId).isSuccess)
            assertTrue(repository.deletePost(chatId, messageId).isSuccess)
            // Deleting a post that no longer exists comes back as a failed Result, not as a thrown
            // exception.
            assertTrue(repository.deletePost(chatId, messageId).isFailure)
        }
        backend.close()
    }
}
