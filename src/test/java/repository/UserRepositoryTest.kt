/*
 * Checks UserRepository's local caching against the stub. Launch data becomes the single cached
 * user row. The one-time review reward updates that row when granted and leaves it untouched when
 * the server refuses a second claim with an ApiException.
 */
package repository

import app.network.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val backend = StubBackend()
    private val repository = UserRepository(
        backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao()
    )

    @After
    fun tearDown() = backend.close()

    /** GET v2/me: the launch user becomes the one cached user row. */
    @Test
    fun launchDataIsCachedAsTheLocalUser() {
        runBlocking {
            val data = repository.fetchAppLaunchData().getOrThrow()
            // getUser takes no argument, and the row it returns must be the launch user.
            assertEquals(data.user.id, backend.db.userDao().getUser()!!.id)
            // A fixed id the stub returns for the assistant goat, compared as it stands.
            assertEquals("d36649c4-c34d-4df0-95b6-37db5106e13f", data.aiAssistantGoat.id)
        }
    }

    /**
     * The review reward is granted once: the cached row gets the 25 messages; a second claim fails
     * with the server's code and HTTP status and leaves the row as it was.
     */
    @Test
    fun reviewRewardIsClaimedOnce() {
        runBlocking {
            // Fetched first so the row exists and the maximum before the reward is known.
            val before = repository.fetchUser().getOrThrow()
            repository.claimAppReviewReward().getOrThrow()
            val after = backend.db.userDao().getUser()!!
            assertTrue(after.free25Received)
            // For example, a maximum of 10 before the claim must become 35 after it.
            assertEquals(before.freeMessagesMaxCount + 25, after.freeMessagesMaxCount)

            // The cast fails the test if the second claim succeeded, leaving null, or failed with
            // another exception type.
            val again = repository.claimAppReviewReward().exceptionOrNull() as ApiException
            assertEquals(409, again.code)
            assertEquals(409, again.subCode)
            // Compared with equals against the row read right after the first claim.
            assertEquals(after, backend.db.userDao().getUser())
        }
    }
}
