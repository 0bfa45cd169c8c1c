/*
 * Creates a My AI on StubBackend, waits for EditMyAIDocsViewModel's myGoat to load, saves one doc
 * through saveMyAI, and checks that the saved result lists the doc's source URL.
 */
package ui.myai.docs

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
class EditMyAIDocsViewModelTest {
    /** Saving the docs sends them to the server; the saved bot carries them. */
    @Test
    fun savedDocsComeBackWithTheGoat() {
        val backend = StubBackend()
        val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
        // The nanoTime suffix gives each run its own nickname.
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow() }
        val viewModel = EditMyAIDocsViewModel(repository)
        viewModel.myGoat.observeForever {}
        // An observer is attached first, so myGoat is active while the looper runs.
        MainLooper.runUntil { viewModel.myGoat.value != null }

        val doc = NewUserGoat.File("https://docs.example/menu.txt", "menu.txt")
        viewModel.saveMyAI(NewUserGoat(docs = listOf(doc)))
        // saveMyAI is a plain call, so its result is awaited through saveResult on the main
        // looper.
        MainLooper.runUntil { viewModel.saveResult.value != null }

        val saved = viewModel.saveResult.value!!.content.getOrThrow()
        // The saved goat must carry exactly the one doc, found by its source URL.
        assertEquals(listOf("https://docs.example/menu.txt"), saved.docFileWrappers!!.map { it.file.sourceUrl })
        backend.close()
    }
}
