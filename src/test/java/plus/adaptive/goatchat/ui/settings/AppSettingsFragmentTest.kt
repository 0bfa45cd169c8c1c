/*
 * Covers the rows of AppSettingsFragment. Each test adds the screen alone to a bare activity
 * through show() and, where the server matters, signs in a StubBackend that is closed in finally.
 * Dialogs and inner screens open in the fragment's child manager, which is where shown() looks for
 * them. The tests go through four rows: rating the app and claiming free messages once, picking a
 * language that restarts the app and sets the request header, opening the legal pages as browser
 * intents, and deleting the account, which restarts the app without a token.
 */
package plus.adaptive.goatchat.ui.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.error.dialog.ErrorDialogFragment
import app.ui.dialog.ActionDialogFragment
import bridelin.language.LanguageSwitchDialogFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import app.network.BaseUrls
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.splash.SplashActivity
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository
import review.AppReviewRewardFragment
import java.util.Locale

/** The settings screen and its rows against the stub (contact support and interests: their own tests). */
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

    /**
     * Returns the first added child of type T, or null. reified T lets the is check and the cast
     * work on the generic type.
     */
    private inline fun <reified T> AppSettingsFragment.shown(): T? =
        childFragmentManager.fragments.firstOrNull { it is T && it.isAdded } as T?

    /**
     * Rate the app: the row opens the review reward screen, which copies the stub's example review and, with the
     * review asked for, claims the free messages. The claim counts once: a second one is refused (error dialog,
     * count unchanged) and the row, rebound with the updated user, only asks for a review.
     */
    @Test
    fun rateTheAppClaimsTheFreeMessagesOnce() {
        val backend = StubBackend() // signs a stub user in; the app reads the same auth_token
        try {
            // The screen is shown before the user is fetched; the poll below waits until the view
            // model holds that same user.
            val fragment = show()
            // before keeps the free message count that the claim is compared against.
            val before = runBlocking { GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow() }
            val viewModel = fragment.settingsViewModel
            MainLooper.runUntil { viewModel.user.value?.id == before.id }

            fragment.binding.iRateTheApp.performClick()
            // Polls until the review screen is added and its example text is filled.
            MainLooper.runUntil { fragment.shown<AppReviewRewardFragment>()?.binding?.tvReviewExample?.text?.isNotEmpty() == true }
            val review = fragment.shown<AppReviewRewardFragment>()!!
            val example = review.binding!!.tvReviewExample.text.toString()
            // The example is passed as the message, so a failed check prints it.
            assertTrue(example, example.contains("messages so far")) // made by the stub from the user's data
            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(example, clipboard.primaryClip!!.getItemAt(0).text.toString())

            review.binding!!.tvBtnLeaveAReview.performClick()
            // The accepted claim sets free25Received and raises the max count by 25; for example,
            // 10 becomes 35.
            MainLooper.runUntil { viewModel.user.value?.free25Received == true }
            assertEquals(before.freeMessagesMaxCount + 25, viewModel.user.value!!.freeMessagesMaxCount)

            // A second claim is refused: an error dialog opens, the in-progress result is a
            // failure, and the count stays at before plus 25.
            review.binding!!.tvBtnLeaveAReview.performClick()
            MainLooper.runUntil { fragment.shown<ErrorDialogFragment>() != null }
            assertTrue(viewModel.inProgressResult.value!!.content.isFailure)
            assertEquals(before.freeMessagesMaxCount + 25, viewModel.user.value!!.freeMessagesMaxCount)

            // Back closes the review screen, and the row is then tapped again with the updated
            // user.
            review.binding!!.ivBtnGoBack.performClick()
            MainLooper.runUntil { fragment.shown<AppReviewRewardFragment>() == null }
            fragment.binding.iRateTheApp.performClick()
            // A constant true condition, used only to give pending main-thread work from the click
            // a pass before the check.
            MainLooper.runUntil { true }
            assertNull(fragment.shown<AppReviewRewardFragment>())
        } finally {
            backend.close()
        }
    }

    /** Change language: the picked language is kept, the app starts again from the splash in it, and API calls carry it. */
    @Test
    fun languagePickedRestartsTheAppInItAndRequestsCarryIt() {
        val backend = StubBackend()
        // Saved so that finally can restore the default locale for later tests.
        val deviceLocale = Locale.getDefault()
        try {
            val fragment = show()
            fragment.binding.iChangeLanguage.performClick()
            // The dialog's view is created after the click, so _binding is polled.
            MainLooper.runUntil { fragment.shown<LanguageSwitchDialogFragment>()?._binding != null }
            val list: RecyclerView = fragment.shown<LanguageSwitchDialogFragment>()!!._binding!!.rvLanguages
            MainLooper.runUntil { list.childCount > 0 }
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "Español" }.performClick()

            val activity = fragment.requireActivity()
            // Checked at once with no poll, so the pick must finish the activity synchronously.
            assertTrue(activity.isFinishing)
            val restart = shadowOf(activity).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, restart.component!!.className)
            // The splash is built but not started; its resources show whether the saved language
            // applies to a new activity's configuration.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).get()
            assertEquals("es", splash.resources.configuration.locales[0].language)

            val url = BaseUrls.resolve("https://api.service.example/v1/") + "me"
            // Sent through the app's OkHttpClient from Koin; response.request is the request as
            // finally sent, so it carries any headers the client added.
            val response = GlobalContext.get().get<OkHttpClient>().newCall(Request.Builder().url(url).build()).execute()
            // The body is closed at once, since only the request is inspected.
            response.close()
            assertEquals("es", response.request.header("accept-language"))
        } finally {
            Locale.setDefault(deviceLocale)
            backend.close()
        }
    }

    /** Terms of use and privacy policy open in the browser. */
    @Test
    fun legalPagesOpenInTheBrowser() {
        val fragment = show()
        // Intents the fragment starts are recorded on the activity's shadow and read back in the
        // order they were started.
        val activity = shadowOf(fragment.requireActivity())
        fragment.binding.iTermsOfUse.performClick()
        // Each intent is read right after its click, so the terms and privacy intents are not
        // mixed up.
        val terms = activity.nextStartedActivity
        fragment.binding.iPrivacyPolicy.performClick()
        val privacy = activity.nextStartedActivity
        // Only the terms intent's action is checked, while both data strings must equal their URL
        // resources.
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(fragment.getString(R.string.url_i_setting_terms_of_use), terms.dataString)
        assertEquals(fragment.getString(R.string.url_i_setting_privacy_policy), privacy.dataString)
    }

    /** Delete account: approved in the dialog, the stub clears the account, the app forgets the token and starts over. */
    @Test
    fun deleteAccountAfterApprovalSignsOutAndRestarts() {
        val backend = StubBackend()
        try {
            val fragment = show()
            fragment.binding.iDeleteAccount.performClick()
            // The confirm dialog opens in the fragment's child manager; nothing is deleted before
            // its primary button is tapped.
            MainLooper.runUntil { fragment.childFragmentManager.fragments.any { it is ActionDialogFragment && it.isAdded } }
            val dialog = fragment.childFragmentManager.fragments.first { it is ActionDialogFragment } as ActionDialogFragment
            dialog.binding.primaryButton.performClick()

            val activity = fragment.requireActivity()
            // Approval finishes the activity asynchronously, so the poll waits for it before the
            // restart intent is read.
            MainLooper.runUntil { activity.isFinishing }
            assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // The token is read from the stub's prefs, which must no longer hold auth_token.
            assertNull(backend.prefs.getString("auth_token"))
            // successFlag must hold false and must have been set, since !! fails on null.
            assertFalse(fragment.settingsViewModel.successFlag.value!!)
        } finally {
            backend.close()
        }
    }
}
