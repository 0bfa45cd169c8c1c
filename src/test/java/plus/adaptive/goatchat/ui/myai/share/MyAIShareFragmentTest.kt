/*
 * Tests the My AI share screen on the stub without a StubBackend. showShareScreenOfANewMyAI
 * authorizes a device through the app's AuthRepository, fetches the user, creates a My AI, keeps
 * it in myAI and adds MyAIShareFragment to a bare activity. openPosterSheet taps the share button
 * and waits until the poster sheet shows that My AI's name; tapOption clicks a target row once it
 * is bound. One test checks the shown link, the clipboard copy and the text sent through the
 * chooser. The other taps an app target and checks the written poster file and the not-installed
 * toast.
 */
package plus.adaptive.goatchat.ui.myai.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.share.PosterShareDialog
import app.share.PosterShareViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import plus.adaptive.bridelin.core.data.model.Device
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.R
import repository.AuthRepository
import repository.MainLooper
import repository.MyAIRepository
import repository.UserRepository
import stubs.StubServer

/** The My AI share screen against the stub: the user's My AI link, copied, and shared from the poster sheet. */
@RunWith(RobolectricTestRunner::class)
class MyAIShareFragmentTest {

    /**
     * Both fields are set by showShareScreenOfANewMyAI, which each test must call before the sheet
     * helpers.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var myAI: UserGoat

    private fun showShareScreenOfANewMyAI(): MyAIShareFragment {
        // Called for its effect before any repository call; its return value is not used.
        StubServer.baseUrl()
        runBlocking {
            val device = Device(
                "device-1", "Google", "Pixel", Device.Type.PHONE, "en-US", null, "android", "15",
                "1.0", 1, null, null, null, null, null, null
            )
            // getOrThrow stops the test if authorization fails, whereas fetchUser's result below
            // is not checked.
            GlobalContext.get().get<AuthRepository>().authorize(device).getOrThrow()
            // The splash has loaded the user before the dashboard opens this screen.
            GlobalContext.get().get<UserRepository>().fetchUser()
            // Kept so the assertions can build the expected link and name from this My AI's
            // nickname and name.
            myAI = GlobalContext.get().get<MyAIRepository>()
                .createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes bread"))
                .getOrThrow()
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_BrideLin)
        activity = controller.setup().get()
        val fragment = MyAIShareFragment()
        // commitNow means the fragment's view exists when the function returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun openPosterSheet(): PosterShareDialog {
        // Looked up through the activity, since the fragment's view sits inside
        // android.R.id.content.
        activity.findViewById<android.view.View>(R.id.cl_btn_share_link).performClick()
        var dialog: PosterShareDialog? = null
        MainLooper.runUntil {
            // The sheet is a fragment of the activity's manager; the poll ends only when its
            // poster shows myAI's name, that is, once the poster content is bound.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().firstOrNull()
            dialog?.binding?.iPoster?.tvGoatName?.text?.toString() == myAI.name
        }
        return dialog!!
    }

    /** Taps the share target row at [position] of the sheet, as the user does. */
    private fun tapOption(dialog: PosterShareDialog, position: Int) {
        val options: RecyclerView = dialog.binding!!.rvShareOptions
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the click
        // waits for it.
        MainLooper.runUntil { options.findViewHolderForAdapterPosition(position) != null }
        options.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun showsTheMyAILinkCopiesItAndSharesItAsTextFromThePosterSheet() {
        val fragment = showShareScreenOfANewMyAI()
        // The expected link is the URL string resource formatted with the nickname, the same text
        // the screen must show.
        val link = activity.getString(R.string.url_goat_chat_goat, myAI.nickname)
        val tvLink = fragment.requireView().findViewById<TextView>(R.id.tv_link)
        MainLooper.runUntil { tvLink.text.toString() == link }

        fragment.requireView().findViewById<android.view.View>(R.id.cl_btn_copy_link).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put the link in the first clip item and show the copied toast.
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.notif_copied), ShadowToast.getTextOfLatestToast())

        // The poster sheet's last target (OTHER) sends the link as text through the chooser.
        val dialog = openPosterSheet()
        // The poster shows the nickname with an @ prefix.
        assertEquals("@" + myAI.nickname, dialog.binding!!.iPoster.tvGoatNickname.text.toString())
        // Positions are zero-based, so 3 is the fourth row.
        tapOption(dialog, 3)
        // The started chooser intent is read from the application's shadow, not the activity's.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The wrapped intent is a plain send whose text is the share text formatted with the name
        // and the link.
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(activity.getString(R.string.goat_share_text, myAI.name, link), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anAppTargetWritesThePosterImageAndSaysWhenTheAppIsMissing() {
        showShareScreenOfANewMyAI()
        val dialog = openPosterSheet()
        // X (Twitter) is the second target: the poster is drawn to a file shared through the
        // FileProvider; X is not installed here, so the sheet says so.
        tapOption(dialog, 1)
        // The view model is read after the tap to inspect the file it wrote.
        val viewModel: PosterShareViewModel = dialog.getViewModel()
        // The poll ends on the not-found toast; lastUri and loading are checked only after it.
        MainLooper.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.notif_twitter_not_found) }
        assertNotNull(viewModel.lastUri)
        // A content scheme shows the poster is shared through a content provider rather than as a
        // file path.
        assertEquals("content", viewModel.lastUri!!.scheme)
        // loading must be back to false even though the target app is absent.
        assertEquals(false, viewModel.loading.value)
    }
}
