/*
 * Checks that the goats page's list ends with a "show more" row whose click opens
 * UserInterestsPickerDialogFragment as a child of GoatsFragment. The fragment is hosted in a bare
 * activity against the stub. The list is scrolled to its last item until the tv_btn view exists,
 * and the click goes to that view's parent row.
 */
package explore.goat

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.interests2.UserInterestsPickerDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import repository.MainLooper
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class GoatsFragmentTest {

    /** Once the goats list has loaded, its last row is "show more", which opens the interests picker. */
    @Test
    fun showMoreFooterOpensTheInterestsPicker() {
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val goats = GoatsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, goats).commitNow()
        val list = goats.requireView().findViewById<RecyclerView>(R.id.rv_agg_goat_set)

        MainLooper.runUntil {
            // Scrolling inside the wait targets the current last position on every pass, since
            // itemCount grows once the fetched sets arrive.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.findViewById<View>(R.id.tv_btn) != null
        }
        (list.findViewById<View>(R.id.tv_btn).parent as View).performClick()

        // The dialog is added by a fragment transaction, and executing pending ones makes it
        // appear in fragments before the assertion.
        goats.childFragmentManager.executePendingTransactions()
        assertTrue(goats.childFragmentManager.fragments.any { it is UserInterestsPickerDialogFragment })
    }
}
