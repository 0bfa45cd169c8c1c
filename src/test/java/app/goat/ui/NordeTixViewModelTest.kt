package app.goat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.Goat
import repository.ChatRepository
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class NordeTixViewModelTest {
    private val backend = StubBackend()
    private val goats = GoatRepository(backend.koin.get())
    private val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())
    private val viewModel = NordeTixViewModel(chats, goats)

    @After
    fun close() = backend.close()

    /** The info screen of a goat lists goats like it, never the goat itself. */
    @Test
    fun similarGoatsAreListed() {
        val goat = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        viewModel.setGoat(goat)
        @Suppress("UNCHECKED_CAST")
        val similar = MainLooper.firstPage(viewModel.combinedState as androidx.lifecycle.LiveData<androidx.paging.PagingData<Goat>>)
        assertTrue(similar.none { it.id == goat.id })
    }

    /** Clearing the chat with a goat empties it on the server. */
    @Test
    fun chatWithGoatIsCleared() {
        val goat = runBlocking {
            val goat = goats.fetchGoatAggregateSet().getOrThrow().popularBots.last()
            chats.sendMessage(goats.fetchChat(goat.id).getOrThrow().id, "Hello there").getOrThrow()
            goat
        }
        viewModel.viewModelScope.launch { ClearBrideLinCoroutine(viewModel, goat.id).run() }
        MainLooper.runUntil { viewModel.clearResult.value != null && viewModel.clearing.value == false }

        assertTrue(viewModel.clearResult.value!!.content.isSuccess)
        assertEquals(0, runBlocking { goats.fetchChat(goat.id).getOrThrow().messages.size })
    }
}
