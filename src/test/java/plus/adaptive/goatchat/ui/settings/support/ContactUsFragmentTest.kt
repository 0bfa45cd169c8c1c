/*
 * Tests the contact-support screen, reached from the settings row inside a NavHostFragment on a
 * bare FragmentActivity. The tests act on the fragment's binding and read its view model. One test
 * attaches a file through a simulated picker result, waits for the upload, sends, and inspects the
 * case carried by the view model's event. The other sends with an empty message and expects a
 * field error and no event.
 */
package plus.adaptive.goatchat.ui.settings.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import info.InfoDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment
import repository.MainLooper
import repository.StubBackend
import java.io.File

/** Contact support, opened from the settings screen's row, against the stub. */
@RunWith(RobolectricTestRunner::class)
class ContactUsFragmentTest {
    private val backend = StubBackend() // signs a stub user in; the app reads the same auth_token

    @After
    fun tearDown() = backend.close()

    /**
     * Shared by both tests. It returns the activity as well, because the file-pick result has to
     * be delivered to it.
     */
    private fun open(): Pair<ContactUsFragment, FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the layouts inflated during creation resolve their
        // theme attributes.
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously so its navController can take the graph next;
        // the graph starts at settings so the contact row is on screen.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.appSettingsFragment) }
        host.childFragmentManager.executePendingTransactions()
        (host.childFragmentManager.primaryNavigationFragment as AppSettingsFragment).binding.iContactUs.performClick()
        MainLooper.runUntil { host.navController.currentDestination?.id == R.id.contactUsFragment }
        // Flushes the navigation transaction so the primary navigation fragment is the contact
        // screen before the cast.
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.primaryNavigationFragment as ContactUsFragment to activity
    }

    /** A case with one attached file (picked, uploaded) is sent; the stub stores it and the success dialog shows. */
    @Test
    fun caseWithAnAttachedFileIsSent() {
        val (fragment, activity) = open()
        // A real file in the app's files directory, so the fragment can open it through the file
        // URI handed back below.
        val picked = File(activity.filesDir, "screenshot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fragment.binding.llBtnAddFile.performClick()
        // The add-file click starts an activity for result; Robolectric records the request
        // instead of launching anything.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answers that request with RESULT_OK and the file's URI, as a picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // A file counts as uploaded once it has a URL; orEmpty treats a LiveData with no value yet
        // as an empty list.
        MainLooper.runUntil { fragment.getViewModel().files.value.orEmpty().any { it.url != null } }
        assertEquals(View.VISIBLE, fragment.binding.rvFiles.visibility)

        fragment.binding.etEmail.setText("me@example.com")
        fragment.binding.etProblem.setText("The app does not open my chats")
        fragment.binding.btnSend.performClick()
        MainLooper.runUntil { fragment.childFragmentManager.fragments.any { it is InfoDialogFragment && it.isAdded } }
        // The send's outcome is published as an event whose content is a Result; here its value is
        // read as a generic map.
        val case = fragment.getViewModel().events.value!!.content.getOrNull() as Map<*, *>
        assertEquals(1, (case["attachments"] as List<*>).size)
        // Compared with 1.0 because Gson reads JSON numbers inside an untyped map as Double.
        assertEquals(1.0, case["number"])
    }

    /** An empty message is refused on the screen: the field shows its error and nothing is sent. */
    @Test
    fun emptyMessageIsRefused() {
        val (fragment, _) = open()
        fragment.binding.etEmail.setText("me@example.com")
        fragment.binding.btnSend.performClick()
        // With a condition that is already true, this drains the main looper exactly once, so the
        // validation's effects land before the asserts.
        MainLooper.runUntil { true }
        assertEquals(fragment.getString(R.string.err_fill_in_this_field), fragment.binding.etProblem.tvError.text.toString())
        // No event means the view model never sent the case.
        assertNull(fragment.getViewModel().events.value)
    }
}
