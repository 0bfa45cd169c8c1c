/*
 * Saves a cover through EditMyAICoverViewModel after creating a My AI on the stub. It then checks
 * that both coverImageUrl and the goat carried in saveResult hold the saved URL. The goat LiveData
 * is observed and awaited first, so the save acts on a loaded goat.
 */
package editcover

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
class EditMyAICoverViewModelTest {
    /** Saving a cover updates My AI on the server and shows the saved cover. */
    @Test
    fun savedCoverIsShown() {
        val backend = StubBackend()
        val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
        // The nanoTime suffix keeps the nickname distinct from any goat already created on the
        // same stub.
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow() }
        val viewModel = EditMyAICoverViewModel(repository)
        viewModel.goat.observeForever {}
        MainLooper.runUntil { viewModel.goat.value != null }

        runBlocking { SaveMyAICoverTask(viewModel, NewUserGoat(coverImageUrl = "https://img.example/cover.png")).run() }

        assertEquals("https://img.example/cover.png", viewModel.coverImageUrl.value)
        // This is checked separately from coverImageUrl: the saved goat inside saveResult must
        // also carry the new cover.
        assertEquals("https://img.example/cover.png", viewModel.saveResult.value!!.content.getOrThrow().coverImageUrl)
        backend.close()
    }
}
