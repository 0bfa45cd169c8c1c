/*
 * Hosts ExploreFragment in a bare FragmentActivity against the stub server. It checks that the
 * first pager page is a GoatsFragment listing the stub's top-rated goats by name. The expected
 * names are fetched beforehand through the GoatRepository in Koin's global context. goatNames
 * walks the view tree to collect the text of every goat-name TextView.
 */
package explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import explore.goat.GoatsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import repository.GoatRepository
import repository.MainLooper
import stubs.StubServer

/** The dashboard's explore tab opens on its goats page, which lists the stub's explore goats. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    @Test
    fun exploreTabShowsTheGoatsListFromTheStub() {
        // This is called before anything reads Koin's global context or the network, and its
        // return value is unused.
        StubServer.baseUrl()
        val expected = runBlocking {
            GlobalContext.get().get<GoatRepository>().fetchGoatAggregateSet().getOrThrow().topRatedBots.map { it.name }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val explore = ExploreFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, explore).commitNow()

        // The goats page is the pager's first page; its top-rated row (the first row on screen)
        // shows the goats' names.
        MainLooper.runUntil { explore.childFragmentManager.findFragmentByTag("f0") is GoatsFragment }
        // "f0" is the tag under which the pager's adapter adds its first page. The wait above
        // guarantees it exists, so the non-null assertion holds.
        val goatsPage = explore.childFragmentManager.findFragmentByTag("f0")!!
        // Waiting for the first expected name means waiting until the row has been bound from the
        // fetched data.
        MainLooper.runUntil { expected.first() in goatNames(goatsPage.requireView()) }

        // Only the first two expected names are required, which needs only the start of the row to
        // be bound.
        assertTrue(goatNames(goatsPage.requireView()).containsAll(expected.take(2)))
    }

    /**
     * Collects goat names depth-first. A TextView with id tv_goat_name contributes its text, and a
     * ViewGroup contributes its children's names in child order. Any other view contributes
     * nothing, so an empty or unrelated tree yields an empty list.
     */
    private fun goatNames(view: View): List<String> = when {
        view is TextView && view.id == R.id.tv_goat_name -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { goatNames(view.getChildAt(it)) }
        else -> emptyList()
    }
}
