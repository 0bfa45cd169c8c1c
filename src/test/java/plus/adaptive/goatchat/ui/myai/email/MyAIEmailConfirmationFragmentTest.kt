/*
 * Exercises the e-mail confirmation screen on the stub, with a fresh signed-in user that has no
 * e-mail. openFromDashboard builds the activity with the app's graph, fires the dashboard callback
 * that navigates to the screen, and waits until the view model has reloaded the user and stopped
 * verifying. send types an address and taps confirm, and awaitDialog polls the host's child
 * fragments for a shown dialog. The tests cover three cases: a first send that ends in an info
 * dialog whose button returns to the dashboard, a repeat send refused while the earlier link is
 * valid, and the create flow restarting the app.
 */
package plus.adaptive.goatchat.ui.myai.email

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.error.dialog.GenericErrorDialogFragment
import info.InfoDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import plus.adaptive.goatchat.ui.splash.SplashActivity
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository

/** The e-mail confirmation screen, opened as the My AI dashboard's e-mail row opens it, against the stub. */
@RunWith(RobolectricTestRunner::class)
class MyAIEmailConfirmationFragmentTest {
    private val backend = StubBackend() // a new stub user, signed in, without an e-mail

    @Before
    fun noPrompts() {
        // Runs before each test, so the dashboard shows neither its prompt nor its paywall over
        // the screen.
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Assigned only by openFromDashboard and read by awaitDialog, so awaitDialog works only after
     * the screen was opened through the dashboard; the create-flow test never assigns it.
     */
    private lateinit var host: NavHostFragment

    private fun openFromDashboard(): MyAIEmailConfirmationFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        host = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // MyAIDashboardFragment's e-mail row calls its listener's onFeedLoaded, which is the dashboard's.
        (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).onFeedLoaded()
        // The callback's navigation is only scheduled; running pending transactions makes the
        // screen the primary fragment before the cast, which fails the test if the callback led
        // anywhere else.
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.primaryNavigationFragment as MyAIEmailConfirmationFragment
        // The screen fetches the user again first; the field is disabled meanwhile.
        MainLooper.runUntil { screen.getViewModel().user.value != null && screen.getViewModel().isVerifying.value == false }
        // Returned only once loaded, so send types into an enabled field.
        return screen
    }

    private fun send(screen: MyAIEmailConfirmationFragment, email: String) {
        // etEmail wraps the input; its inner editText receives the address.
        screen.binding!!.etEmail.editText.setText(email)
        screen.binding!!.btnConfirm.performClick()
    }

    @Test
    fun sendsTheEmailShowsTheResentDialogAndClosingItGoesBack() {
        val screen = openFromDashboard()
        val binding = screen.binding!!
        // The header starts with the no-email text, since the stub user has none.
        assertEquals(screen.getString(R.string.my_a_i_email_confirmation_header_no_email), binding.tvHeader.text.toString())

        // The nanosecond suffix gives each run its own address, so no link was sent to it before.
        val email = "ann" + System.nanoTime() + "@example.com"
        send(screen, email)
        // Waiting for the dialog first lets the request finish before the view model is checked.
        val dialog = awaitDialog(InfoDialogFragment::class.java)
        // The server took it: the cached user now holds the address, still to be verified.
        assertEquals(email, screen.getViewModel().user.value!!.email)
        assertEquals(screen.getString(R.string.my_a_i_email_confirmation_header_to_verify), binding.tvHeader.text.toString())

        // Tapping the dialog's action button closes it, and the poll below expects the dashboard
        // to be primary again.
        dialog.requireView().findViewById<TextView>(R.id.btn_action).performClick()
        MainLooper.runUntil { host.childFragmentManager.primaryNavigationFragment is DashboardFragment }
    }

    @Test
    fun aLinkStillValidIsToldAsSuch() {
        val email = "bob" + System.nanoTime() + "@example.com"
        // A second repository built by hand from the same backend's Koin objects and database, so
        // the first mail goes out without any screen.
        val users = UserRepository(backend.koin.get(), backend.koin.get(), backend.db.userDao(), backend.db.userGoatDao())
        runBlocking { users.confirmEmail(email).getOrThrow() } // the first mail, sent before the screen opens
        val screen = openFromDashboard()

        // The same address again, while the link from the first send is still valid.
        send(screen, email)
        val dialog = awaitDialog(GenericErrorDialogFragment::class.java)
        assertEquals(screen.getString(R.string.err_email_activation_link_is_still_valid_title),
            dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // The screen stays added, so the refusal does not navigate away.
        assertTrue(screen.isAdded)
    }

    /** Inside the create flow (createFlow = true) a sent e-mail reopens the app on the My AI tab. */
    @Test
    fun inTheCreateFlowASentEmailReopensTheAppOnMyAI() {
        // No nav host here. The screen is added straight to the activity with createFlow in its
        // arguments, so awaitDialog, which needs host, is not used.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val screen = MyAIEmailConfirmationFragment().apply { arguments = bundleOf("createFlow" to true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        MainLooper.runUntil { screen.getViewModel().user.value != null && screen.getViewModel().isVerifying.value == false }

        send(screen, "cy" + System.nanoTime() + "@example.com")
        // In the create flow a sent e-mail finishes the activity, and the poll waits for that.
        MainLooper.runUntil { activity.isFinishing }
        // The intent the activity started must open SplashActivity with MY_AI as the serializable
        // tab extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(DashboardTab.MY_AI, next.getSerializableExtra("extra_initial_tab"))
    }

    /**
     * Polls until a dialog of the type is added to the host's child manager and its view exists,
     * so callers can read its views at once; found is reassigned on every poll.
     */
    private fun <D : androidx.fragment.app.DialogFragment> awaitDialog(type: Class<D>): D {
        var found: D? = null
        MainLooper.runUntil {
            // firstNotNullOfOrNull takes the first added instance in list order and skips any that
            // are no longer added.
            found = host.childFragmentManager.fragments.firstNotNullOfOrNull { f -> if (type.isInstance(f) && f.isAdded) type.cast(f) else null }
            found?.view != null
        }
        return found!!
    }
}
