/*
 * Tests the My AI chat intro step with the app's nav graph, over a My AI the test creates with an
 * intro text and two popular messages. open registers the test's repository in Koin, navigates
 * from the dashboard to the step with the given createFlow and waits until the intro text has
 * loaded. Outside the create flow, a save stores the edited intro and first message and returns to
 * the dashboard. Inside the create flow, the save leads on to the email confirmation step. The
 * activity controller is kept so tearDown can destroy the activity before closing the backend.
 */
package plus.adaptive.goatchat.ui.myai.edit.intro

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend

/** The My AI chat intro step against the stub: it shows the My AI's intro and saves the edited one. */
@RunWith(RobolectricTestRunner::class)
class EditMyAIChatIntroFragmentTest {
    private val backend = StubBackend()
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    /**
     * The activity is destroyed, as leaving the app does, so its screens pause: a screen left resumed keeps its
     * keyboard listener (ImeLayoutListener) on its window, and the next test's looper runs that window's layouts.
     */
    @After
    fun tearDown() {
        // The activity is destroyed first, while the backend it talks to is still open.
        controller.destroy()
        backend.close()
    }

    private val tutorial = "Welcome to the bakery! Ask me about bread."
    private lateinit var navHost: NavHostFragment
    /**
     * Set in open and kept so tearDown can drive the activity's lifecycle.
     */
    private lateinit var controller: ActivityController<FragmentActivity>

    /** The stub's My AI with [tutorial] and two popular messages; the step opened through the app's nav graph. */
    private fun open(createFlow: Boolean): EditMyAIChatIntroFragment {
        runBlocking {
            // Two popular messages leave the third slot empty, which the first test checks.
            repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), tutorialInfo = tutorial,
                popularMessages = listOf("Opening hours?", "Gluten free?"))).getOrThrow()
        }
        loadKoinModules(module { single { repository } })
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        navHost = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // createFlow decides where a save leads: the dashboard when false, the email confirmation
        // step when true, as the two tests show.
        navHost.navController.navigate(R.id.editMyAIChatIntroFragment, bundleOf("createFlow" to createFlow))
        navHost.childFragmentManager.executePendingTransactions()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as EditMyAIChatIntroFragment
        // tutorialText is filled once the My AI has loaded, so matching text marks the screen as
        // ready.
        MainLooper.runUntil { fragment.binding!!.tutorialText.getText() == tutorial }
        return fragment
    }

    @Test
    fun showsTheIntroAndSavesTheEditedOne() {
        val fragment = open(createFlow = false)
        val binding = fragment.binding!!
        assertEquals("Baker", binding.appBarTitle.text.toString())
        assertEquals("Opening hours?", binding.popularMsg1.getText())
        assertEquals("Gluten free?", binding.popularMsg2.getText())
        // The My AI has no third message: the placeholder fills it.
        assertEquals(fragment.getString(R.string.placeholder_my_a_i_popular_msg_3), binding.popularMsg3.getText())

        val edited = "Fresh sourdough every morning. What would you like to know?"
        binding.tutorialText.setText(edited)
        // Only the first message is edited; it is read back at index 0 of the stored
        // popularMessages.
        binding.popularMsg1.setText("Is there rye bread?")
        binding.btnContinue.performClick()

        // Saved on the stub (the repository stores the server's answer), then the step goes back.
        MainLooper.runUntil { runBlocking { repository.getMyAI() }?.tutorialInfo == edited }
        assertEquals("Is there rye bread?", runBlocking { repository.getMyAI() }!!.popularMessages!![0].message)
        MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.dashboardFragment }
    }

    @Test
    fun inTheCreateFlowASavedIntroGoesOnToTheEmailConfirmation() {
        val fragment = open(createFlow = true)
        // The intro is saved unchanged; this test checks only where the save leads.
        fragment.binding!!.btnContinue.performClick()
        MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.myAIEmailConfirmationFragment }
    }
}
