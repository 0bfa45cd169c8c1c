/*
 * Checks that saving a chat background through EditMyAIChatDesignViewModel reaches the stub server
 * and is reflected back. The test first creates a My AI so the view model has a goat to load, then
 * waits for it. It then runs the save coroutine and reads chatBgImageUrl and isSaving.
 */
package chatdesign

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import repository.MyAIRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class EditMyAIChatDesignViewModelTest {
    /** Saving a chat background updates My AI on the server and shows the saved background. */
    @Test
    fun savedBackgroundIsShown() {
        val backend = StubBackend()
        val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
        // The nanoTime suffix keeps the nickname distinct from any goat already created on the
        // same stub.
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow() }
        val viewModel = EditMyAIChatDesignViewModel(repository)
        // The observer keeps the goat LiveData active, and the wait below depends on a value
        // arriving in it.
        viewModel.goat.observeForever {}
        MainLooper.runUntil { viewModel.goat.value != null }

        runBlocking { saveMyAIChatCoroutine(viewModel, NewUserGoat(chatBgImageUrl = "https://img.example/bg.png")) }

        assertEquals("https://img.example/bg.png", viewModel.chatBgImageUrl.value)
        assertEquals(false, viewModel.isSaving.value)
        backend.close()
    }
}
