/*
 * Tests SettingsViewModel built from AuthRepository, ChatRepository and UserRepository, which all
 * share one StubBackend with its prefs and database. Each action is started on the view model, and
 * the test waits for that action's result LiveData. It then checks the success flag, the progress
 * or dialog flag, and the local state in the database and prefs.
 */
package app.settings

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthRepository
import repository.ChatRepository
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val backend = StubBackend()
    private val users = UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao())
    private val viewModel = SettingsViewModel(
        AuthRepository(backend.koin.get(), backend.koin.get(), backend.prefs, backend.db.userDao()),
        ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao()),
        users,
    )

    @After
    fun close() = backend.close()

    /** Claiming the review reward adds the 25 free messages to the signed-in user. */
    @Test
    fun reviewRewardIsClaimed() {
        // The user is fetched first so a local user exists and the increase can be measured from
        // its current maximum.
        val before = runBlocking { users.fetchUser().getOrThrow() }
        viewModel.claimAppReviewReward()
        MainLooper.runUntil { viewModel.inProgressResult.value != null }

        assertTrue(viewModel.inProgressResult.value!!.content.isSuccess)
        // The stored user is read back from the DAO: with a maximum of 10 before the claim, 35 is
        // expected after it.
        assertEquals(before.freeMessagesMaxCount + 25, backend.db.userDao().getUser()!!.freeMessagesMaxCount)
        assertEquals(false, viewModel.inProgress.value)
    }

    /** Clearing all chats asks the server to clear the history. */
    @Test
    fun allChatsAreCleared() {
        viewModel.clearAllChats()
        MainLooper.runUntil { viewModel.dialogResult.value != null }

        assertTrue(viewModel.dialogResult.value!!.content.isSuccess)
        assertEquals(false, viewModel.dialogVisible.value)
    }

    /** Deleting the account clears the history on the server, then the local user and the token. */
    @Test
    fun deletingTheAccountForgetsTheUser() {
        // Fetched first so a local user exists whose removal the asserts below can detect.
        runBlocking { users.fetchUser().getOrThrow() }
        viewModel.deleteUserAccount()
        MainLooper.runUntil { viewModel.successResult.value != null }

        assertTrue(viewModel.successResult.value!!.content.isSuccess)
        assertNull(backend.db.userDao().getUser())
        // The token must be gone from prefs as well, not only the user from the database.
        assertNull(backend.prefs.getString("auth_token"))
    }
}
