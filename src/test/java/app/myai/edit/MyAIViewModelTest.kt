/*
 * Creates a My AI through MyAIRepository on StubBackend, lets MyAIViewModel load it, then saves a
 * NewUserGoat carrying only a new header text and reads the updated bot back from the result
 * LiveData.
 */
package app.myai.edit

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
class MyAIViewModelTest {
    /** Saving sends the changes of the loaded My AI to the server and posts the updated bot. */
    @Test
    fun savingUpdatesTheLoadedGoat() {
        val backend = StubBackend()
        val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())
        runBlocking { repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow() }
        val viewModel = MyAIViewModel(repository)
        // userGoat is observed forever with an empty observer so it stays active while the test
        // waits for its value.
        viewModel.userGoat.observeForever {}
        MainLooper.runUntil { viewModel.userGoat.value != null }

        // Only headerText is set, so the result's headerText alone shows the change was sent and
        // applied.
        viewModel.saveMyAI(NewUserGoat(headerText = "Fresh bread daily"))
        MainLooper.runUntil { viewModel.userGoatResult.value != null }

        assertEquals("Fresh bread daily", viewModel.userGoatResult.value!!.content.getOrThrow().headerText)
        // Loading must be over once the result has been posted.
        assertEquals(false, viewModel.loading.value)
        backend.close()
    }
}
