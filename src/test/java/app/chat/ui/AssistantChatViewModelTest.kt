/*
 * Drives AssistantChatViewModel directly, on a fresh stub backend for each test. startChat builds
 * it from goat, chat and feed repositories, starts it with no goat and no session, and waits until
 * initialisation ends or an error arrives, failing if an error did. send launches the send
 * coroutine in the view model's scope and waits for a response with sending finished. The tests
 * check that the user message and its reply are adjacent with the reply last, and that a web
 * search on a reply inserts a finished search row directly after it.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.chat.AISearchMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.search.AISearchCategory
import repository.ChatRepository
import repository.FeedRepository
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class AssistantChatViewModelTest {
    private lateinit var backend: StubBackend
    private lateinit var viewModel: AssistantChatViewModel

    @Before
    fun startChat() {
        backend = StubBackend()
        viewModel = AssistantChatViewModel(
            GoatRepository(backend.koin.get()),
            ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()),
            FeedRepository(backend.koin.get()),
        )
        // No goat and no session given: the assistant is fetched and a new session opened.
        viewModel.sendPopularMessage(null, null, null)
        // Waits on either outcome so a failed start also ends the wait; the next line then fails
        // the test if an error was posted.
        MainLooper.runUntil { viewModel.isInitializing.value == false || viewModel.errorEvent.value != null }
        assertEquals(null, viewModel.errorEvent.value)
    }

    @After
    fun close() = backend.close()

    /**
     * A null list reads as empty, so the helpers below never deal with null.
     */
    private fun messages() = viewModel.messagesData.value.orEmpty()

    private fun send(text: String) {
        // SendMessageCoroutine is run directly with the text, inside viewModelScope so it executes
        // on the looper that runUntil pumps.
        viewModel.viewModelScope.launch { SendMessageCoroutine(viewModel, text).invokeSuspend() }
        // Both must hold before the test reads messages: the response is posted and the sending
        // flag is back to false.
        MainLooper.runUntil { viewModel.sendResponse.value != null && viewModel.isSending.value == false }
    }

    /** A sent message stays in the chat, marked sent, and the assistant's reply follows it. */
    @Test
    fun sentMessageIsFollowedByTheReply() {
        send("How do I bake bread?")

        val user = messages().filterIsInstance<Message>().single { it.sender == IMessage.Sender.USER }
        val reply = messages().last() as Message
        assertEquals("How do I bake bread?", user.text)
        assertTrue(user.isConsumed)
        assertEquals(IMessage.Sender.BOT, reply.sender)
        assertTrue(reply.text!!.isNotBlank())
        // The reply must come right after the question: a question at index 4 puts the reply at
        // index 5.
        assertEquals(messages().indexOf(user) + 1, messages().indexOf(reply))
    }

    /** Searching a reply puts the server's result in a search row right after that reply. */
    @Test
    fun searchResultFollowsTheSearchedMessage() {
        send("Where can I buy sourdough starter?")
        val reply = messages().last() as Message

        viewModel.searchWithCategory(reply.id, AISearchCategory.WEB)
        // The wait ends only when the last message is a search row whose loading flag is false; a
        // row still loading, or any other kind of last row, keeps it going.
        MainLooper.runUntil { (messages().lastOrNull() as? AISearchMessage)?.loading == false }

        val search = messages().last() as AISearchMessage
        // parentMessageId ties the search row to the reply it was made from.
        assertEquals(reply.id, search.parentMessageId)
        assertTrue(search.result != null)
        assertEquals(messages().indexOf(reply) + 1, messages().indexOf(search))
    }
}
