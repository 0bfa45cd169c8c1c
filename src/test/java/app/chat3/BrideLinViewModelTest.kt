/*
 * Tests BrideLinViewModel against the stub. A goat from the aggregate set is loaded by id, the
 * looper is pumped until loading ends, and the current goat's id is checked. A message is then
 * sent through the sendMessage function, called with the view model inside its own scope. The test
 * waits for a send result with typing finished. The last USER message must carry the text and be
 * consumed, and the final message must be a non-blank BOT reply.
 */
package app.chat3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import repository.ChatRepository
import repository.FeedRepository
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class BrideLinViewModelTest {
    private val backend = StubBackend()
    /**
     * The same repository fetches the goat and feeds the view model, so both work on one stub
     * graph.
     */
    private val goats = GoatRepository(backend.koin.get())
    /**
     * Built as a field, so each test gets a new view model along with a new backend.
     */
    private val viewModel = BrideLinViewModel(
        goats,
        ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()),
        FeedRepository(backend.koin.get()),
    )

    @After
    fun close() = backend.close()

    /** A goat opened by id loads its chat; a message sent to it is kept as sent and answered. */
    @Test
    fun messageToGoatIsAnswered() {
        val goat = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        viewModel.loadGoat(goat.id)
        MainLooper.runUntil { viewModel.isLoading.value == false }
        assertEquals(goat.id, viewModel.currentGoat.value!!.id)

        viewModel.viewModelScope.launch { sendMessage(viewModel, "What do you like to eat?") }
        MainLooper.runUntil { viewModel.sendMessageResult.value != null && viewModel.isTyping.value == false }

        val messages = viewModel.messages.value!!.filterIsInstance<Message>()
        // The last USER message is taken, since the loaded chat may already hold earlier user
        // messages.
        val question = messages.last { it.sender == IMessage.Sender.USER }
        assertEquals("What do you like to eat?", question.text)
        assertTrue(question.isConsumed)
        assertEquals(IMessage.Sender.BOT, messages.last().sender)
        assertTrue(messages.last().text!!.isNotBlank())
    }
}
