/*
 * Checks that GoatsViewModel starts loading on construction. Once aggregateSetResult is set and
 * loading is false, the aggregate must have popular bots, and every tag set on the first page of
 * goatTags must have goats. The repositories are built on a per-test StubBackend that is closed
 * after each test.
 */
package explore.goat

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GoatRepository
import repository.StubBackend
import repository.UserRepository
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class GoatsViewModelTest {
    private val backend = StubBackend()
    private val viewModel = GoatsViewModel(
        GoatRepository(backend.koin.get()),
        UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao()),
    )

    @After
    fun close() = backend.close()

    /** The goats page fetches its aggregate sets on opening, and lists the tag sets. */
    @Test
    fun goatsPageLoads() {
        MainLooper.runUntil { viewModel.aggregateSetResult.value != null && viewModel.loading.value == false }
        assertTrue(viewModel.goatAggregate.value!!.popularBots.isNotEmpty())
        // all returns true on an empty page, so this check only rejects tag sets that are present
        // but have no goats.
        assertTrue(MainLooper.firstPage(viewModel.goatTags).all { it.goats.isNotEmpty() })
    }
}
