/*
 * Checks InterestsViewModel end to end against StubBackend. Three categories from the first page
 * of the paged list are toggled on, the selection is saved, and the saved interest ids are
 * compared both with the save result and with a fresh fetch of the user through UserRepository.
 */
package app.interests

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GoatRepository
import repository.StubBackend
import repository.UserRepository
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class InterestsViewModelTest {
    private val backend = StubBackend()
    private val users = UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao())
    private val viewModel = InterestsViewModel(GoatRepository(backend.koin.get()), users)

    @After
    fun close() = backend.close()

    /** Picked categories are saved as the user's interests. */
    @Test
    fun pickedCategoriesAreSaved() {
        // take(3) relies on the first page holding at least three categories; with fewer, the size
        // check below could never be met.
        val picked = MainLooper.firstPage(viewModel.categories).take(3)
        picked.forEach { viewModel.toggleCategory(it) }
        MainLooper.runUntil { viewModel.selectedInterests.value.orEmpty().size == 3 }

        viewModel.saveInterests(viewModel.selectedInterests.value!!.toList())
        MainLooper.runUntil { viewModel.saveResult.value != null && viewModel.isSaving.value == false }

        // The ids are taken from the save result itself, before the user is fetched again below.
        val saved = viewModel.saveResult.value!!.content.getOrThrow().interests!!.map { it.categoryId }.toSet()
        assertEquals(picked.map { it.id }.toSet(), saved)
        // Sets are compared so order and repeats in the returned interests do not matter.
        assertEquals(saved, runBlocking { users.fetchUser().getOrThrow().interests!!.map { it.categoryId }.toSet() })
    }
}
