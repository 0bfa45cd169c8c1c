/*
 * Runs the real nav graph in a bare FragmentActivity whose dashboard opens on the My AI tab. The
 * test digs through nested fragment managers to the create page, clicks its "learn more", checks
 * the guide's six entries and then presses the guide's back button. Every wait goes through
 * MainLooper.runUntil, because fragment commits, view binding and navigation land on later looper
 * turns rather than inside the click that starts them.
 */
package plus.adaptive.goatchat.ui.myai.about

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import goat.list.MyAIFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import stubs.StubServer

/** The My AI guide, reached through the app's nav graph from the create page's "learn more", and back. */
@RunWith(RobolectricTestRunner::class)
class MyAILearnMoreFragmentTest {
    @Test
    fun learnMoreOpensTheSixStepGuideAndBackReturnsToTheDashboard() {
        StubServer.baseUrl()
        // Both flags are static on DashboardFragment, so they must be set before the dashboard is
        // created, which happens when the nav host is committed below.
        DashboardFragment.notificationPromptShown = true // no first-visit prompts over the page
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        // The theme is set on the activity before it is created, so it is in place when setup()
        // runs onCreate and the views inflate.
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val host = NavHostFragment.create(R.xml.nav_graph)
        // commitNow attaches the host at once. Making it the primary navigation fragment means its
        // child manager's primaryNavigationFragment names the current destination, which later
        // lines read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController

        // The My AI tab of a user without a My AI shows the create page with its "learn more".
        var intro: MyAIFragment? = null
        MainLooper.runUntil {
            val dashboard = host.childFragmentManager.primaryNavigationFragment as? DashboardFragment
            // The create page sits three managers deep: the nav host, the dashboard, then the tab
            // page tagged "f" plus the tab's ordinal. Any level that is still missing yields null,
            // and the wait tries again.
            val tab = dashboard?.childFragmentManager?.findFragmentByTag("f" + DashboardTab.MY_AI.ordinal)
            intro = tab?.childFragmentManager?.findFragmentByTag(MyAIFragment::class.java.simpleName) as MyAIFragment?
            intro?.binding != null
        }
        // The click only asks for navigation; the next wait holds until the controller reports the
        // guide as the current destination.
        intro!!.requireView().findViewById<TextView>(R.id.tv_learn_more).performClick()
        MainLooper.runUntil { nav.currentDestination?.id == R.id.myAILearnMoreFragment }

        val guide = host.childFragmentManager.primaryNavigationFragment as MyAILearnMoreFragment
        MainLooper.runUntil { guide.binding != null }
        val rv = guide.binding!!.rvGuide
        // A RecyclerView creates no rows until it is measured and laid out, so a 1080x4000 pass is
        // forced here for findViewHolderForAdapterPosition to find row 0.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 4000)
        val adapter = rv.adapter as LearnMoreAdapter
        val titles = listOf(R.string.item_my_a_i_learn_more_1_title, R.string.item_my_a_i_learn_more_2_title,
            R.string.item_my_a_i_learn_more_3_title, R.string.item_my_a_i_learn_more_4_title,
            R.string.item_my_a_i_learn_more_5_title, R.string.item_my_a_i_learn_more_6_title)
        // The titles are compared as ordered lists, so the adapter must hold exactly the six guide
        // items, first to sixth.
        assertEquals(titles.map { guide.getString(it) }, adapter.items.map { it.title })
        assertEquals(guide.getString(R.string.item_my_a_i_learn_more_1_subtitle),
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_subtitle).text.toString())

        guide.binding!!.ivBtnGoBack.performClick()
        // Going back pops the guide and leaves the dashboard as the current destination.
        MainLooper.runUntil { nav.currentDestination?.id == R.id.dashboardFragment }
    }

}
