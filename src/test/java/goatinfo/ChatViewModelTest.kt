/*
 * Checks that ChatViewModel reports a failure when clearing the chat of a goat the stub does not
 * know. The clear coroutine is launched in viewModelScope. The test then pumps the main looper
 * until chatResult is set and loading is false.
 */
package goatinfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ChatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val backend = StubBackend()
    private val viewModel = ChatViewModel(ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()))

    @After
    fun close() = backend.close()

    /** Clearing the chat of a goat that does not exist reports the server's error. */
    @Test
    fun clearingUnknownGoatFails() {
        // viewModelScope runs on the main dispatcher, so this coroutine advances only as runUntil
        // pumps the main looper.
        viewModel.viewModelScope.launch { clearBrideLinCoroutine(viewModel, "no-such-goat") }
        MainLooper.runUntil { viewModel.chatResult.value != null && viewModel.loading.value == false }
        assertTrue(viewModel.chatResult.value!!.content.isFailure)
    }
}
