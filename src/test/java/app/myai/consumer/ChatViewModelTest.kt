/*
 * Tests ChatViewModel.init with a GoatRepository and a MyAIRepository over one StubBackend. The
 * first test switches the shared auth_token in prefs to act as two users on one backend: it logs a
 * new user in through AuthApi, writes to the owner's bot as that user, then restores the owner's
 * token before the view model loads. Each test builds its own backend and closes it at the end.
 */
package app.myai.consumer

import app.network.ApiException
import app.network.api.AuthApi
import base.BaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.data.model.AuthCredentials
import repository.ChatRepository
import repository.GoatRepository
import repository.MyAIRepository
import repository.StubBackend
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /** The author of My AI opens a consumer's chat: the bot and that chat's messages are loaded. */
    @Test
    fun authorSeesTheConsumersChat() {
        val backend = StubBackend()
        val myAI = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
        val goats = GoatRepository(backend.koin.get())
        // Created public, with nanoTime keeping the nickname distinct between runs.
        val bot = runBlocking { myAI.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes", isPublic = true)).getOrThrow() }

        // Another user writes to the bot.
        val authorToken = backend.prefs.getString("auth_token")
        val consumer = runBlocking {
            // An empty anonymous BaseRepository subclass gives access to safeCall around the raw
            // AuthApi.login call; the random UUID as first credential makes this login differ from
            // the owner's.
            object : BaseRepository() {}.safeCall {
                backend.koin.get<AuthApi>().login(AuthCredentials(UUID.randomUUID().toString(), "android", "15", null, null), it)
            }.getOrThrow()
        }
        // The repositories below share these prefs, so switching auth_token here makes them act as
        // the consumer.
        backend.prefs.put("auth_token", consumer.token)
        val chat = runBlocking { goats.fetchChat(bot.id).getOrThrow() }
        runBlocking { ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()).sendMessage(chat.id, "Do you bake rye?").getOrThrow() }
        // Restored before the view model is built, so init loads the chat as the bot's author.
        backend.prefs.put("auth_token", authorToken)

        val viewModel = ChatViewModel(goats, myAI)
        // init is run inside runBlocking and the LiveData values are read right after it returns,
        // with no waiting on the looper.
        runBlocking { viewModel.init(chat.id) }

        assertEquals(bot.id, viewModel.goat.value!!.id)
        // Two messages: the consumer's question and the reply to it.
        assertEquals(2, viewModel.messages.value!!.size)
        assertEquals(null, viewModel.error.value)
        assertEquals(false, viewModel.loading.value)
        backend.close()
    }

    /** Without a My AI of the user's own there is nothing to open: an error is posted and loading ends. */
    @Test
    fun withoutMyAIAnErrorIsPosted() {
        val backend = StubBackend()
        val viewModel = ChatViewModel(GoatRepository(backend.koin.get()), MyAIRepository(backend.koin.get(), backend.db.userGoatDao()))
        // The chat id is arbitrary; this user has no My AI of its own.
        runBlocking { viewModel.init("any-chat") }

        assertTrue(viewModel.error.value!!.content is ApiException)
        assertEquals(false, viewModel.loading.value)
        assertEquals(null, viewModel.goat.value)
        backend.close()
    }
}
