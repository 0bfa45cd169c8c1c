/*
 * Creates a parse on the stub with AIBrowserRepository, then has AIFileViewerViewModel poll it
 * until a file chat arrives.
 */
package app.assistant.fileviewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.AIBrowserRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class AIFileViewerViewModelTest {
    private val backend = StubBackend()

    /** Polling a parse delivers its file chat once it has messages, with progress at the end. */
    @Test
    fun pollingDeliversTheParsedChat() {
        val repository = AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao())
        // runBlocking waits for the parse request. getOrThrow fails the test right here if the
        // stub refuses it, and the id it returns is what the view model polls.
        val parseId = runBlocking { repository.parseWebPage("https://example.org/bread", WebPageType.URL).getOrThrow().id }
        val viewModel = AIFileViewerViewModel(repository)

        // fetchFileChat suspends, so it runs in the view model's own scope while the test waits on
        // the main looper.
        viewModel.viewModelScope.launch { viewModel.fetchFileChat(parseId) }
        MainLooper.runUntil { viewModel.fileChatResult.value != null }

        assertTrue(viewModel.fileChatResult.value!!.content.getOrThrow()!!.messages.isNotEmpty())
        // Progress must be exactly 1f once the chat has been delivered.
        assertEquals(1f, viewModel.progress.value)
        backend.close()
    }
}
