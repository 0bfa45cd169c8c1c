/*
 * Parses a page through AIBrowserRepository against the stub backend, fetches that page's file
 * chat, and opens FileChatDialogFragment with a bookmark and that chat in a Robolectric activity.
 * Pending transactions are run so the dialog's binding exists, then the main looper is pumped
 * until the chat adapter has rows. The test checks the page name and url shown in the header, that
 * the first row is a DateItem, and that the first text row carries the chat's first message. One
 * StubBackend serves each test instance and is closed after the test.
 */
package app.chat.filechat

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.AIBrowserRepository
import repository.MainLooper
import repository.StubBackend

/** The file chat of a parsed page, opened as the file viewer opens it, against the stub. */
@RunWith(RobolectricTestRunner::class)
class FileChatDialogFragmentTest {
    /**
     * Supplies the Koin graph and the database the repository is built from; a new one is made per
     * test instance, since JUnit creates a fresh instance for each test.
     */
    private val backend = StubBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun showsThePagesChatUnderADateHeader() {
        val url = "https://example.org/bread"
        val bookmark = AIBrowserBookmark(url, "2024-01-01", WebPageType.URL, "Bread")
        val chat = runBlocking {
            val browser = AIBrowserRepository(backend.koin.get(), backend.db.bookmarkDao())
            val parseId = browser.parseWebPage(url, WebPageType.URL).getOrThrow().id
            var fileChat: FileChat? = null
            // The chat may not be ready on the first fetch after parsing, so the fetch is retried
            // up to ten times and stops once a chat comes back; if all ten return none, the !!
            // below throws and the test fails.
            repeat(10) { if (fileChat == null) fileChat = browser.fetchWebPageChatByParseId(parseId).getOrThrow().fileChat }
            fileChat!!
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FileChatDialogFragment.Factory.newInstance(bookmark, chat)
        dialog.show(activity.supportFragmentManager, "file_chat")
        // Runs the show transaction now, so the dialog's view and binding exist before they are
        // read.
        activity.supportFragmentManager.executePendingTransactions()

        val adapter = dialog.binding!!.rvChat.adapter as FileChatAdapter
        // The adapter is filled asynchronously, so the looper is run until at least one row
        // exists.
        MainLooper.runUntil { adapter.items.isNotEmpty() }
        assertEquals("Bread", dialog.binding!!.tvWebPageName.text.toString())
        assertEquals(url, dialog.binding!!.tvWebPageUrl.text.toString())
        // The first row is the day's header; the chat's opening message follows it.
        assertTrue(adapter.items[0] is FileChatAdapter.DateItem)
        val first = chat.messages.first() as FileChat.Message
        // Only goat and user text rows carry text; date and any other rows map to null and are
        // dropped, so rowTexts[0] is the first message even though items[0] is a header.
        val rowTexts = adapter.items.mapNotNull {
            when (it) {
                is FileChatAdapter.GoatTxtItem -> it.message.text
                is FileChatAdapter.UserTxtItem -> it.message.text
                else -> null
            }
        }
        assertEquals(first.text, rowTexts.first())
    }
}
