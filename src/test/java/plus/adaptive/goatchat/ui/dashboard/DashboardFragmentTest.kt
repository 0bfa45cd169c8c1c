/*
 * Hosts DashboardFragment in a themed FragmentActivity built from a given intent and checks how it
 * reads that intent. extra_initial_tab picks the pager's starting page. A VIEW intent with a goat
 * link switches to Explore and opens that goat's chat dialog once. A whats_new extra shows
 * WhatsNewDialog once. The test also checks that the bottom nav's Explore item changes page and
 * raises the notification prompt. The @Before hook resets the process-wide prompt flags, and
 * show() calls StubServer.baseUrl() before building the activity.
 */
package plus.adaptive.goatchat.ui.dashboard

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.chat3.BrideLinDialog
import notifications.NotificationPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.bridelin.data.model.WhatsNewItem
import plus.adaptive.goatchat.R
import repository.MainLooper
import repository.StubBackend
import whatsnew.WhatsNewDialog
import stubs.StubServer

/** The dashboard against the stub: the tab its intent names, the bottom navigation, and goat links. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    @Before
    fun newProcess() {
        // Both prompts are once per process; each test stands for a fresh start.
        DashboardFragment.notificationPromptShown = false
        DashboardFragment.paywallShown = false
    }

    /**
     * The intent is given to buildActivity so the fragment sees it as its activity's intent. The
     * theme is set before setup so inflation uses it.
     */
    private fun show(intent: Intent): DashboardFragment {
        StubServer.baseUrl()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val fragment = DashboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Returns true when any child fragment of the given type is currently added. The tests use it
     * to wait for dialogs that the dashboard opens after its first commit.
     */
    private fun shows(fragment: DashboardFragment, type: Class<*>) =
        fragment.childFragmentManager.fragments.any { type.isInstance(it) && it.isAdded }

    @Test
    fun opensOnTheIntentsTabAndTheNavBarSwitchesToExploreWithTheNotificationPrompt() {
        val fragment = show(Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI))
        val binding = fragment.binding!!
        // Tab ordinals double as pager positions, so the expected currentItem is the tab's
        // ordinal.
        assertEquals(DashboardTab.MY_AI.ordinal, binding.vpDashboard.currentItem)

        // The first explore visit asks for notifications (not granted under Robolectric's API 35).
        binding.iNavBottom.iExplore.performClick()
        MainLooper.runUntil { shows(fragment, NotificationPermissionDialog::class.java) }
        assertEquals(DashboardTab.EXPLORE.ordinal, binding.vpDashboard.currentItem)
        assertEquals(DashboardTab.EXPLORE, fragment.selectedTab)
    }

    @Test
    fun goatLinkOpensTheExploreTabAndThatGoatsChatOnce() {
        val backend = StubBackend() // signs a stub user in; the app reads the same auth_token
        // The try/finally closes this locally created backend even when an assertion fails.
        try {
            val fragment = show(Intent(Intent.ACTION_VIEW, Uri.parse("https://goat.chat.example/chef")))
            // The tab is checked right after commitNow, before any wait, so the switch to Explore
            // must happen during the fragment's first setup.
            assertEquals(DashboardTab.EXPLORE, fragment.selectedTab)
            MainLooper.runUntil { shows(fragment, BrideLinDialog::class.java) }
            // The link is consumed, so a recreated dashboard does not open the goat again.
            assertNull(fragment.requireActivity().intent.data)
            assertTrue(fragment.binding!!.vpDashboard.currentItem == DashboardTab.EXPLORE.ordinal)
        } finally {
            backend.close()
        }
    }

    @Test
    fun whatsNewFromTheSplashShowsOnce() {
        val fragment = show(Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
            .putParcelableArrayListExtra("whats_new", arrayListOf(WhatsNewItem("Goat boosts", "More messages a day"))))
        MainLooper.runUntil { shows(fragment, WhatsNewDialog::class.java) }
        // The extra is removed from the activity's intent after the dialog is shown, so a later
        // read of the intent finds nothing to show.
        assertFalse(fragment.requireActivity().intent.hasExtra("whats_new"))
    }
}
