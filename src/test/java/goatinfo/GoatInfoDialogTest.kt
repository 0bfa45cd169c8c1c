/*
 * Walks GoatInfoDialog's clear-chat flow end to end against the stub server. It signs in with a
 * Device through AuthRepository, fetches the goat, and shows the sheet with the goat as its
 * ai_assistant argument. It then taps clear and approves in the sheet's child
 * ActionDialogFragment. The listener must fire exactly once, a chat-cleared toast must appear, and
 * the sheet must be gone from the activity. Each fragment transaction is executed before its views
 * are touched.
 */
package goatinfo

import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ActionDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.core.data.model.Device
import repository.AuthRepository
import repository.GoatRepository
import repository.MainLooper
import stubs.StubServer

/** The assistant's info sheet as the assistant chat opens it: clearing the chat goes through the stub and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class GoatInfoDialogTest {

    @Test
    fun approvedClearEmptiesTheChatAndClosesTheSheet() {
        // This is called before Koin's global context and the network are used, and its return
        // value is unused.
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        val goat = runBlocking {
            // Signed in as the app does it, so the stub knows whose chat to clear.
            val device = Device(
                "device-1", "Google", "Pixel", Device.Type.PHONE, "en-US", null, "android", "15",
                "1.0", 1, null, null, null, null, null, null
            )
            koin.get<AuthRepository>().authorize(device).getOrThrow()
            // The goat is fetched by id rather than built locally, so the sheet receives it
            // exactly as the server returns it.
            koin.get<GoatRepository>().fetchGoat("d36649c4-c34d-4df0-95b6-37db5106e13f").getOrThrow()
        }
        // A counter is used rather than a flag, so the wait below is satisfied only by exactly one
        // listener call.
        var cleared = 0
        val sheet = GoatInfoDialog().apply {
            arguments = androidx.core.os.bundleOf("ai_assistant" to goat)
            listener = GoatInfoDialog.OnClearListener { cleared++ }
        }
        sheet.show(activity.supportFragmentManager, "info")
        // show() commits without executing, so pending transactions are run here to create the
        // sheet and its binding before the name check.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(goat.name, sheet.binding!!.tvGoatName.text.toString())

        sheet.binding!!.iClearChats.performClick()
        sheet.childFragmentManager.executePendingTransactions()
        // single() also asserts that the approval dialog is the sheet's only child fragment.
        val approval = sheet.childFragmentManager.fragments.single() as ActionDialogFragment
        approval.binding!!.primaryButton.performClick()

        MainLooper.runUntil { cleared == 1 }
        // Flushes the sheet's removal so findFragmentByTag reflects that the sheet has closed.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(activity.getString(R.string.notif_goat_chat_cleared), ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("info"))
    }
}
