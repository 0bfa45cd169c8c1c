/*
 * Drives the interests picker end to end under Robolectric. A bare FragmentActivity hosts a
 * NavHostFragment whose graph starts at the settings screen, and the interests row is clicked to
 * navigate. The test then taps category tiles and the save button. View-model work runs on the
 * main looper while the stub answers on other threads, so every wait goes through
 * MainLooper.runUntil. The outcome is checked on screen (error dialog, return to settings) and on
 * the server, through the UserRepository taken from the global Koin context.
 */
package plus.adaptive.goatchat.ui.settings.interests

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.error.dialog.GenericErrorDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment
import repository.MainLooper
import repository.StubBackend
import repository.UserRepository

/** Edit interests, full screen, opened from the settings screen's row, against the stub. */
@RunWith(RobolectricTestRunner::class)
class UserInterestsPickerFragmentTest {
    private val backend = StubBackend() // signs a new stub user in (no interests yet)

    @After
    fun tearDown() = backend.close()

    /** Fewer than three picked interests are refused with the error dialog; three are saved on the user and the screen closes. */
    @Test
    fun threeInterestsAreSavedFewerAreRefused() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the layouts inflated during creation can resolve their
        // theme attributes.
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists when the graph is
        // assigned on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The start destination is overridden so the test begins on the settings screen and can
        // reach the picker through its row.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.appSettingsFragment) }
        // Flushes the start destination's transaction so the settings fragment is the primary
        // navigation fragment before it is cast.
        host.childFragmentManager.executePendingTransactions()
        (host.childFragmentManager.primaryNavigationFragment as AppSettingsFragment).binding.iInterests.performClick()
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.userInterestsPickerFragment }
        // Navigation commits a fragment transaction; flushing it makes the picker the primary
        // navigation fragment before the cast below.
        host.childFragmentManager.executePendingTransactions()
        val picker = host.childFragmentManager.primaryNavigationFragment as UserInterestsPickerFragment
        val grid = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_picker)
        // Only ViewHolders that are currently laid out are read; filterIsInstance drops any rows
        // of the grid that are not category tiles.
        fun categories() = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }
            .filterIsInstance<UserInterestsAdapter.CategoryViewHolder>()
        // Waits until at least three tiles are bound, because the categories arrive asynchronously
        // from the stub.
        MainLooper.runUntil { categories().size >= 3 }
        val save = picker.requireView().findViewById<android.view.View>(R.id.btn_save)
        assertTrue(categories()[0].binding.tvTitle.isShown) // an unselected tile shows its title

        // Two taps select two tiles, a count the save below must refuse.
        categories().take(2).forEach { it.binding.clCategory.performClick() }
        save.performClick()
        MainLooper.runUntil { host.childFragmentManager.fragments.any { it is GenericErrorDialogFragment && it.isAdded } }
        // The refused save leaves both selections in place on the adapter.
        assertTrue(picker.categoriesAdapter.selectedIds.size == 2)

        categories()[2].binding.clCategory.performClick()
        // The selection is copied before saving, because the screen closes afterwards.
        val picked = picker.categoriesAdapter.selectedIds.toSet()
        save.performClick()
        // Returning to the settings destination is the signal that the save has finished.
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.appSettingsFragment }
        // Reads the user back from the stub, so the assertion checks what the server stored rather
        // than the screen's state.
        val saved = runBlocking { GlobalContext.get().get<UserRepository>().fetchUser().getOrThrow() }
        assertEquals(picked, saved.interests!!.map { it.categoryId }.toSet())
    }
}
