/*
 * Takes the first popular goat from the aggregate set, puts its name into
 * GoatSearchViewModel.query and checks that the first page of paged results includes that goat's
 * id.
 */
package app.search2

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.Goat
import repository.GoatRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class GoatSearchViewModelTest {
    private val backend = StubBackend()
    private val goats = GoatRepository(backend.koin.get())
    private val viewModel = GoatSearchViewModel(goats)

    @After
    fun close() = backend.close()

    /** Searching a goat's name finds that goat. */
    @Test
    fun goatIsFoundByName() {
        val goat = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        viewModel.query.value = goat.name
        @Suppress("UNCHECKED_CAST")
        val found = MainLooper.firstPage(viewModel.results as androidx.lifecycle.LiveData<androidx.paging.PagingData<Goat>>)
        // Only inclusion is asserted, since other goats may match the same name and come first.
        assertTrue(found.any { it.id == goat.id })
    }
}
