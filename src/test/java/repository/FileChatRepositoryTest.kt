/*
 * Parses a page through AIBrowserRepository and polls until the parse result carries a file chat.
 * It then asks that chat a question through FileChatRepository. The parse id links the two steps,
 * since it is what each poll looks up.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.WebPageType

@RunWith(RobolectricTestRunner::class)
class FileChatRepositoryTest {
    private val backend = StubBackend()

    /** Once a page is parsed, a question in its file chat gets an answer. */
    @Test
    fun parsedPageAnswersAQuestion() {
        runBlocking {
            val browser = AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao())
            val parseId = browser.parseWebPage("https://example.org/sourdough", WebPageType.URL).getOrThrow().id
            var fileChat: FileChat? = null
            // The stub reports parsing progress over a few polls, as the app polls it.
            repeat(10) { if (fileChat == null) fileChat = browser.fetchWebPageChatByParseId(parseId).getOrThrow().fileChat }
            assertNotNull(fileChat)

            // The file chat found by the poll is passed whole, not only its id.
            val reply = FileChatRepository(backend.koin.get()).sendMessage(fileChat!!, "What is it about?").getOrThrow()
            // The stub answers one question with exactly one message.
            assertEquals(1, reply.messages.size)
            assertNotNull(reply.messages[0].text)
        }
        backend.close()
    }
}
