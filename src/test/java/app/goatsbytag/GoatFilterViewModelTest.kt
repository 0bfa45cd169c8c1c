/*
 * Checks GoatFilterViewModel's type filter against StubBackend. The test fetches the aggregate set
 * directly through the same GoatRepository the view model uses, sets the TOP_RATED filter, takes
 * the first page of the view model's paged goats and compares ids. Each test instance builds its
 * own backend, which is closed after the test.
 */
package app.goatsbytag

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class GoatFilterViewModelTest {
    private val backend = StubBackend()
    private val goats = GoatRepository(backend.koin.get())
    private val viewModel = GoatFilterViewModel(goats)

    @After
    fun close() = backend.close()

    /** The "top rated" filter lists goats of the top rated set, best rated first. */
    @Test
    fun typeFilterListsItsSet() {
        // Fetched before the filter is set so the expected order comes straight from the
        // repository; getOrThrow fails the test at once if this fetch fails.
        val topRated = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().topRatedBots }
        viewModel.setTypeFilter(GoatAggregateSet.Type.TOP_RATED)
        @Suppress("UNCHECKED_CAST")
        val listed = MainLooper.firstPage(viewModel.goats as androidx.lifecycle.LiveData<androidx.paging.PagingData<Goat>>)
        assertEquals(topRated.first().id, listed.first().id)
        // Every listed goat must belong to the set, so a filter that mixed in other goats fails
        // even when the first one is right.
        assertTrue(listed.all { goat -> topRated.any { it.id == goat.id } })
    }
}
