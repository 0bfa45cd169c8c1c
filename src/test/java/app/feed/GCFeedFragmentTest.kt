/*
 * Makes the stub server unreachable, adds GCFeedFragment to an activity, and waits until an
 * ErrorDialogFragment appears among the fragment's children, with no posts in the adapter. The
 * base url system property is restored in finally, so later tests reach the stub again.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import app.error.dialog.ErrorDialogFragment
import app.network.BaseUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MainLooper
import start.useStoreWithoutPurchases
import stubs.StubServer

/** The explore tab's feed page. */
@RunWith(RobolectricTestRunner::class)
class GCFeedFragmentTest {

    /** A first load that the server does not answer shows the error dialog over the empty feed. */
    @Test
    fun failedFirstLoadShowsTheErrorDialog() {
        // The returned base url is kept so it can be written back after the test.
        val stub = StubServer.baseUrl()
        StubServer.unreachable()
        try {
            useStoreWithoutPurchases()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val feed = GCFeedFragment()
            // commitNow adds the fragment at once, rather than on a later looper pass.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()

            MainLooper.runUntil { feed.childFragmentManager.fragments.any { it is ErrorDialogFragment } }
            assertEquals(0, feed.postAdapter.itemCount)
        } finally {
            // Runs even when the wait or an assertion fails.
            System.setProperty(BaseUrls.PROPERTY, stub)
        }
    }
}
