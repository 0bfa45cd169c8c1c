package plus.adaptive.goatchat.ui.settings

import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ActionDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.splash.SplashActivity
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository

/** The settings screen against the stub: the rate item claims the user's free messages, delete account signs out. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsFragmentTest {
    private fun show(): AppSettingsFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val fragment = AppSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The rate item is bound to the signed-in user; the claim reaches the stub once (the second click asks only for a review). */
    @Test
    fun rateTheAppClaimsTheFreeMessagesOnce() {
        val backend = StubBackend() // signs a stub user in; the app reads the same auth_token
        try {
            val fragment = show()
            val before = runBlocking { GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow() }
            val viewModel = fragment.settingsViewModel
            MainLooper.runUntil { viewModel.user.value?.id == before.id }

            fragment.binding.iRateTheApp.performClick()
            MainLooper.runUntil { viewModel.user.value?.free25Received == true }
            assertEquals(before.freeMessagesMaxCount + 25, viewModel.user.value!!.freeMessagesMaxCount)
            assertTrue(viewModel.inProgressResult.value!!.content.isSuccess)

            // The observer rebound the item with the updated user: a second click only asks for a
            // review and claims nothing (the claim would raise inProgress at once).
            fragment.binding.iRateTheApp.performClick()
            assertFalse(viewModel.inProgress.value!!)
        } finally {
            backend.close()
        }
    }

    /** Delete account: approved in the dialog, the stub clears the account, the app forgets the token and starts over. */
    @Test
    fun deleteAccountAfterApprovalSignsOutAndRestarts() {
        val backend = StubBackend()
        try {
            val fragment = show()
            fragment.binding.iDeleteAccount.performClick()
            MainLooper.runUntil { fragment.childFragmentManager.fragments.any { it is ActionDialogFragment && it.isAdded } }
            val dialog = fragment.childFragmentManager.fragments.first { it is ActionDialogFragment } as ActionDialogFragment
            dialog.binding.primaryButton.performClick()

            val activity = fragment.requireActivity()
            MainLooper.runUntil { activity.isFinishing }
            assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertNull(backend.prefs.getString("auth_token"))
            assertFalse(fragment.settingsViewModel.successFlag.value!!)
        } finally {
            backend.close()
        }
    }
}
