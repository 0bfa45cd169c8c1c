/*
 * Runs GoatSearchDialogFragment in a bare Robolectric FragmentActivity against StubServer, typing
 * into etSearch and waiting for the resulting state. One test follows a query with no match to the
 * empty-state view and its link to the suggestion page. The other makes the server unreachable and
 * waits for an ErrorDialogFragment, restoring the base URL property afterwards so later tests
 * reach StubServer again.
 */
package app.search2

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.error.dialog.ErrorDialogFragment
import app.network.BaseUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.goatchat.R
import repository.MainLooper
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class GoatSearchDialogFragmentTest {

    /** A search that finds no goat shows the empty state in place of the list; "Request an AI" opens the suggestion page. */
    @Test
    fun searchWithNoMatchShowsTheEmptyState() {
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val search = GoatSearchDialogFragment()
        search.show(activity.supportFragmentManager, "search")
        activity.supportFragmentManager.executePendingTransactions()

        // Setting the text alone starts the search; no button is pressed.
        search.binding!!.etSearch.setText("no goat is called this")
        MainLooper.runUntil { search.binding!!.iSearchResultEmpty.root.visibility == View.VISIBLE }
        // The empty state replaces the list rather than showing over it, so the list must be gone.
        assertEquals(View.GONE, search.binding!!.rvGoats.visibility)

        search.binding!!.iSearchResultEmpty.tvBtnRequestAi.performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // hands it back for the checks.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.url_i_setting_suggest_a_goat), opened.dataString)
    }

    /** A search that the server does not answer shows the error dialog over the empty list. */
    @Test
    fun failedSearchShowsTheErrorDialog() {
        // The returned address is kept so the property can be reset to it afterwards.
        val stub = StubServer.baseUrl()
        StubServer.unreachable()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val search = GoatSearchDialogFragment()
            search.show(activity.supportFragmentManager, "search")
            activity.supportFragmentManager.executePendingTransactions()

            search.binding!!.etSearch.setText("chef")
            MainLooper.runUntil { search.childFragmentManager.fragments.any { it is ErrorDialogFragment } }
            // The adapter must hold no goats after the failed search.
            assertEquals(0, search.goatAdapter.itemCount)
        } finally {
            // Restored in finally so a failed assertion does not leave later tests pointed at the
            // unreachable address.
            System.setProperty(BaseUrls.PROPERTY, stub)
        }
    }
}
