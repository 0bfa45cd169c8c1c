/*
 * One Robolectric test that builds AIAssistantViewModel from repositories wired to the stub
 * backend's client and database, then checks which goat it selects.
 */
package app.assistant

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ChatRepository
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class AIAssistantViewModelTest {
    private val backend = StubBackend()

    /** With no goat given, the assistant goat is fetched from the server and selected. */
    @Test
    fun initializeWithoutGoatSelectsTheAssistant() {
        // Both repositories take their client from the stub's Koin container; ChatRepository also
        // takes the user and bookmark DAOs from the stub's database.
        val viewModel = AIAssistantViewModel(
            ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()),
            GoatRepository(backend.koin.get()),
        )
        viewModel.initialize(null)
        // selectedGoat starts null, and the wait ends once the fetch sets it.
        MainLooper.runUntil { viewModel.selectedGoat.value != null }

        // The selected id must match the one the stub serves exactly, as a plain string.
        assertEquals("d36649c4-c34d-4df0-95b6-37db5106e13f", viewModel.selectedGoat.value!!.id)
        backend.close()
    }
}
