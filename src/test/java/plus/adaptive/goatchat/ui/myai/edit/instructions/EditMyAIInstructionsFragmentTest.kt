/*
 * Tests the My AI instructions step with the app's nav graph, opened straight from the dashboard
 * as the settings hub opens it. It works on a My AI the test creates with known instructions. open
 * registers the test's repository in Koin, navigates to the step with createFlow false and waits
 * until the loaded instructions fill the field. One test saves edited text and follows the step
 * back to the dashboard. The other enters text one character too short, checks that the error
 * shows and confirms that nothing is saved.
 */
package plus.adaptive.goatchat.ui.myai.edit.instructions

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
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend

/** The My AI instructions step against the stub: it shows the My AI's instructions and saves the edited ones. */
@RunWith(RobolectricTestRunner::class)
class EditMyAIInstructionsFragmentTest {
    private val backend = StubBackend()
    /**
     * This is the same repository the screen resolves once open registers it, so reads here show
     * what the screen saved.
     */
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    @After
    fun tearDown() {
        backend.close()
    }

    /**
     * Longer than 40 characters, so the starting instructions already pass the length rule the
     * second test hits.
     */
    private val first = "Answer questions about bread, pastry and the opening hours of the bakery."
    private lateinit var navHost: NavHostFragment

    /** The stub's My AI with [first] as its instructions; the step opened through the app's nav graph, as the settings hub opens it. */
    private fun open(): EditMyAIInstructionsFragment {
        runBlocking {
            repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), info = first)).getOrThrow()
        }
        loadKoinModules(module { single { repository } })
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        navHost = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // Navigating by id from the dashboard puts the step on top of it; with createFlow false,
        // saving returns there.
        navHost.navController.navigate(R.id.editMyAIInstructionsFragment, bundleOf("createFlow" to false))
        navHost.childFragmentManager.executePendingTransactions()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as EditMyAIInstructionsFragment
        // The field is filled once the My AI has loaded, so matching text marks the screen as
        // ready.
        MainLooper.runUntil { fragment.binding!!.etInstructions.getText() == first }
        return fragment
    }

    @Test
    fun showsTheInstructionsAndSavesTheEditedOnes() {
        val fragment = open()
        val binding = fragment.binding!!
        // The header shows the My AI's name, loaded along with its instructions.
        assertEquals("Baker", binding.tvAppBarHeader.text.toString())

        val edited = "Answer only about sourdough: starters, feeding times, flours and baking temperatures."
        binding.etInstructions.setText(edited)
        binding.btnContinue.performClick()

        // Saved on the stub (the repository stores the server's answer), then the step goes back.
        MainLooper.runUntil { runBlocking { repository.getMyAI() }?.info == edited }
        // Back pops the step to the dashboard it was opened from.
        MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.dashboardFragment }
    }

    @Test
    fun instructionsUnder40CharactersShowTheLengthErrorAndAreNotSaved() {
        val fragment = open()
        val binding = fragment.binding!!
        // 39 characters, one short of the 40 the test's name gives as the lower limit.
        binding.etInstructions.setText("x".repeat(39))
        binding.btnContinue.performClick()
        // The error text appears once the click's validation has run.
        MainLooper.runUntil { binding.etInstructions.tvError.text.isNotEmpty() }
        assertEquals(fragment.getString(R.string.err_my_a_i_instructions_length), binding.etInstructions.tvError.text.toString())
        assertEquals(R.id.editMyAIInstructionsFragment, navHost.navController.currentDestination?.id)
        // The stored instructions are still the original ones, so the short text never reached the
        // stub.
        assertEquals(first, runBlocking { repository.getMyAI() }!!.info)
    }
}
