/*
 * Checks that the My AI settings hub opens from the dashboard and that its documents row opens the
 * documents step outside the create flow. The test first creates a My AI and fetches the user
 * through the repositories in the app's Koin context, so the dashboard finds both on the same stub
 * user. It then builds the activity on the My AI tab and fires the dashboard callback that
 * navigates to the hub. Finally it waits for the hub to show the My AI's name and taps the
 * documents row.
 */
package plus.adaptive.goatchat.ui.myai.settings

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend
import repository.UserRepository

/** The My AI settings hub, opened from the My AI dashboard's settings row, against the stub. */
@RunWith(RobolectricTestRunner::class)
class MyAISettingsFragmentTest {
    private val backend = StubBackend() // signs a new stub user in; the app reads the same auth_token

    @After
    fun tearDown() = backend.close()

    @Test
    fun settingsRowOpensTheHubWithTheMyAIAndTheDocsRowOpensItsStep() {
        // Kept in a value because the hub's title is compared with it.
        val name = "Hub Goat"
        // runBlocking finishes both calls before any screen exists, so the hub loads a My AI that
        // is already stored.
        runBlocking {
            // Through the app's own repositories (same stub user): the My AI is stored as the current one,
            // and the user is loaded with it, as the splash loads it before the dashboard opens.
            GlobalContext.get().get<MyAIRepository>().createMyAI(
                NewUserGoat(name = name, nickname = "hub" + System.nanoTime() % 1_000_000_000, description = "Keeps bees")
            ).getOrThrow()
            GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow()
        }
        // Marks the prompt and paywall as shown, so neither covers the hub.
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val host = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()

        // The My AI dashboard's settings row calls its listener's onPageRefreshed, which is the dashboard's.
        (host.childFragmentManager.primaryNavigationFragment as DashboardFragment).onPageRefreshed()
        // The callback navigates asynchronously; the poll waits for the hub destination before
        // pending transactions run and the fragment is cast.
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.myAISettingsFragment }
        host.childFragmentManager.executePendingTransactions()
        val hub = host.childFragmentManager.primaryNavigationFragment as MyAISettingsFragment
        // The name arrives after the hub loads, so it is polled for rather than asserted at once.
        MainLooper.runUntil { hub.binding!!.tvAppBarGoatName.text.toString() == name }
        assertEquals(View.VISIBLE, hub.binding!!.ivAppBarGoatAvatarPlaceholder.visibility) // no avatar given

        // A row whose step is in the graph opens it outside the create flow.
        hub.binding!!.iDocs.performClick()
        // The documents step must become the current destination after the row tap.
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.editMyAIDocsFragment }
        // getBoolean defaults to true here, so the check passes only if createFlow is present and
        // false.
        assertEquals(false, host.navController.currentBackStackEntry!!.arguments!!.getBoolean("createFlow", true))
    }
}
