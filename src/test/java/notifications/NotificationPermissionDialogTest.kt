/*
 * Checks NotificationPermissionDialog in two phases on a themed FragmentActivity. While
 * POST_NOTIFICATIONS is not granted, its button offers to allow notifications and the dialog stays
 * open. After the permission is granted and the activity goes through pause and resume, it calls
 * its DismissListener and is removed. The theme is set on the activity before setup, so the dialog
 * inflates under the app's theme.
 */
package notifications

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.goatchat.R
import repository.MainLooper

/** The dashboard's notification prompt: asks for the permission, and closes once notifications are on. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionDialogTest {
    @Test
    fun asksForThePermissionThenClosesItselfOnceGranted() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        var dismissed = false
        val dialog = NotificationPermissionDialog()
        dialog.dismissListener = NotificationPermissionDialog.DismissListener { dismissed = true }
        dialog.show(activity.supportFragmentManager, "NotificationPermissionDialog")
        // Waits for both the inflated binding and the resumed state before reading the button.
        MainLooper.runUntil { dialog.binding != null && dialog.isResumed }

        // API 35 without the runtime permission: the button asks for it.
        assertEquals(activity.getString(R.string.allow_notifications), (dialog.binding!!.button as TextView).text.toString())
        assertFalse(dismissed)

        // Back from the system prompt with the permission granted (notifications are on by default).
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant alone is not what the test waits on; the resume that follows is what lets the
        // dialog notice it and dismiss itself.
        controller.pause().resume()
        MainLooper.runUntil { dismissed }
        // isAdded is false only once the dismissal has been carried out, not merely requested.
        assertTrue(!dialog.isAdded)
    }
}
