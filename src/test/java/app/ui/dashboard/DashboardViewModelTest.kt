/*
 * Drives DashboardViewModel's nickname lookup against a per-test StubBackend. A nickname taken
 * from the stub's popular goats resolves to that goat, and an unknown nickname yields an
 * ApiException. Each test calls updateNickname and then pumps the main looper until the result has
 * arrived.
 */
package app.ui.dashboard

import app.network.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import repository.GoatRepository
import repository.MyAIRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    /**
     * Each test instance gets its own backend, and its Koin container supplies the repositories'
     * dependencies. close releases the backend after every test.
     */
    private val backend = StubBackend()
    private val goats = GoatRepository(backend.koin.get())
    private val viewModel = DashboardViewModel(goats, MyAIRepository(backend.koin.get(), backend.db.userGoatDao()))

    @After
    fun close() = backend.close()

    /** A goat's public nickname (a deep link) opens that goat. */
    @Test
    fun nicknameOpensItsGoat() {
        val goat = runBlocking { goats.fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        viewModel.updateNickname(goat.nickname, GCSubscriptionState.INACTIVE)
        // The wait needs both conditions, so the assertion runs only after a result is posted and
        // loading has been cleared.
        MainLooper.runUntil { viewModel.goatsResult.value != null && viewModel.loading.value == false }
        assertEquals(goat.id, (viewModel.goatsResult.value!!.content.getOrThrow() as Goat).id)
    }

    /** An unknown nickname gives the server's error, not a goat. */
    @Test
    fun unknownNicknameFails() {
        viewModel.updateNickname("no-such-goat-nickname", GCSubscriptionState.ACTIVE)
        MainLooper.runUntil { viewModel.goatsResult.value != null && viewModel.loading.value == false }
        assertTrue(viewModel.goatsResult.value!!.content.exceptionOrNull() is ApiException)
    }
}
