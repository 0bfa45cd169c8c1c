/*
 * Checks FileChatViewModel's send path against the stub: a page is parsed, its file chat fetched,
 * the view model loaded with it, and a question sent inside the view model's own scope. The looper
 * is pumped until a user response is posted and the paywall flag is false. The question must then
 * sit at the position the list had reached before sending, be marked consumed, and the final
 * message must be a non-blank one from the FILE sender.
 */
package app.chat.filechat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.WebPageType
import plus.adaptive.bridelin.data.model.chat.IMessage
import repository.AIBrowserRepository
import repository.FileChatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class FileChatViewModelTest {
    private val backend = StubBackend()

    /** A question about a parsed page is kept, marked sent, and the answer comes after it. */
    @Test
    fun questionAboutParsedPageIsAnswered() {
        val url = "https://example.org/bread"
        val bookmark = AIBrowserBookmark(url, "2024-01-01", WebPageType.URL, "Bread")
        val chat = runBlocking {
            val browser = AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao())
            val parseId = browser.parseWebPage(url, WebPageType.URL).getOrThrow().id
            browser.fetchWebPageChatByParseId(parseId).getOrThrow().fileChat!!
        }
        // Built on the same stub Koin graph as the repository that fetched the chat.
        val viewModel = FileChatViewModel(FileChatRepository(backend.koin.get()))
        viewModel.loadChat(bookmark, chat)
        // loadChat publishes its state asynchronously, so the message count is only read once the
        // chat value is set.
        MainLooper.runUntil { viewModel.chat.value != null }
        // The count before sending marks where the question should land: with three messages
        // loaded, the question is read at index 3.
        val before = viewModel.messages.value!!.size

        // sendMessage is a suspend call; launching it in viewModelScope runs it on the main
        // dispatcher that MainLooper drives.
        viewModel.viewModelScope.launch { viewModel.sendMessage("What does it say about bread?") }
        // Both must hold before reading: the response has been posted and the paywall flag has
        // settled at false.
        MainLooper.runUntil { viewModel.userResponse.value != null && viewModel.isPaywallShown.value == false }

        val messages = viewModel.messages.value!!.filterIsInstance<FileChat.Message>()
        val question = messages[before]
        assertEquals("What does it say about bread?", question.text)
        assertTrue(question.isConsumed)
        assertEquals(IMessage.Sender.FILE, messages.last().sender)
        assertTrue(messages.last().text!!.isNotBlank())
        backend.close()
    }
}
