/*
 * Drives the social media links edit step end to end on the stub. A My AI with one INSTAGRAM link
 * is created through MyAIRepository, and that repository is registered in Koin so the screen reads
 * the same instance. The dashboard activity is then built with the app's navigation graph, and the
 * test navigates straight to the step in the create flow. It waits for the stored link to show,
 * types a blog link and presses continue. It then polls the repository until both links are stored
 * in order, and finally waits for navigation to reach the documents step.
 */
package plus.adaptive.goatchat.ui.myai.edit.social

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
import plus.adaptive.bridelin.data.model.goat.IUserGoat.ISocialMediaLink.Type
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import repository.MainLooper
import repository.MyAIRepository
import repository.StubBackend

/** The My AI social media links step against the stub: it shows the My AI's links (the Instagram link as the @handle its
 *  field keeps, InputFormatWatcher type 7), saves the edited ones and goes on to the documents step. */
@RunWith(RobolectricTestRunner::class)
class EditMyAISocialMediaLinksFragmentTest {
    private val backend = StubBackend()
    /**
     * Built from the stub's Koin object and its database DAO, so the test and the screen see one
     * stored My AI once this instance is registered in Koin below.
     */
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    @After
    fun tearDown() {
        // Runs after each test, so every test starts with its own stub backend.
        backend.close()
    }

    @Test
    fun showsTheLinksSavesTheEditedOnesAndGoesOnToTheDocuments() {
        runBlocking {
            // The nanosecond suffix keeps each run from reusing a nickname. The link goes in as a
            // full address, while the screen is expected to show it as "@baker". getOrThrow fails
            // the test at once if the create is refused.
            repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(),
                socialMediaLinks = listOf(NewUserGoat.SocialMediaLink(Type.INSTAGRAM, "instagram.com/baker")))).getOrThrow()
        }
        // Binds MyAIRepository to this instance, so the fragment's lookups get the repository that
        // holds the created My AI.
        loadKoinModules(module { single { repository } })
        // Both flags are marked as already shown, so the dashboard does not open its prompt or
        // paywall over the screens under test.
        DashboardFragment.notificationPromptShown = true
        DashboardFragment.paywallShown = true
        // extra_initial_tab set to MY_AI opens the dashboard on the My AI tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("extra_initial_tab", DashboardTab.MY_AI)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent)
        // Set on the activity before setup(), so the theme applies before any view is inflated.
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val navHost = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // The create flow, as the instructions step opens it.
        navHost.navController.navigate(R.id.editMyAISocialMediaLinksFragment, bundleOf("createFlow" to true))
        // navigate only schedules the fragment transaction; running it here makes the step the
        // primary fragment before the cast below.
        navHost.childFragmentManager.executePendingTransactions()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as EditMyAISocialMediaLinksFragment
        val binding = fragment.binding!!
        // The stored link loads asynchronously, so the field is polled until it holds the handle
        // form.
        MainLooper.runUntil { binding.edtInstagram.getText() == "@baker" }
        assertEquals("Baker", binding.tvAppBarTitle.text.toString())

        // Only the blog field is edited; the INSTAGRAM field keeps its loaded value.
        binding.edtBlog.setText("baker.blog")
        binding.btnContinue.performClick()

        // The repository is queried again on every poll until the saved list matches both pairs in
        // this order, INSTAGRAM first.
        MainLooper.runUntil {
            runBlocking { repository.getMyAI() }?.socialMediaLinks?.map { it.type to it.link } ==
                listOf(Type.INSTAGRAM to "@baker", Type.BLOG to "baker.blog")
        }
        // Checked only after the save, because continue in the create flow moves on from this
        // step.
        MainLooper.runUntil { navHost.navController.currentDestination?.id == R.id.editMyAIDocsFragment }
    }
}
