/*
 * Builds real data from the stub first: a popular goat, a new session and one answered message. It
 * then shows ShareDialogFragment in a bare FragmentActivity with the goat and messages as
 * arguments. showDialog returns all three, so the tests compare the screen with what was passed
 * in. The second test lays out the options list so its ViewHolders exist, clicks the first and the
 * last option, and checks the clipboard and the started chooser.
 */
package share

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.goatchat.R
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend

/** The chat share dialog shows the goat and the shared chat from the stub, with its seven share targets; Copy and Other share the goat's link. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogFragmentTest {
    private val backend = StubBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    private fun showDialog(): Triple<Goat, List<IMessage>, ShareDialogFragment> {
        val goats = GoatRepository(backend.koin.get())
        // All stub calls run in one runBlocking before any view exists; only the goat and the
        // messages leave it.
        val (goat, messages) = runBlocking {
            val goat = goats.fetchGoatAggregateSet().getOrThrow().popularBots.first()
            val chatId = goats.createNewSession(goat.id).getOrThrow().chatId
            val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())
            goat to chats.sendMessage(chatId, "Tell me about bread").getOrThrow().messages
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareDialogFragment().apply {
            // The messages are wrapped in an ArrayList, the list type a Bundle can carry.
            arguments = bundleOf("extra_goat" to goat, "extra_messages" to ArrayList(messages))
        }
        dialog.show(activity.supportFragmentManager, "share")
        // show commits the dialog without running it, so the binding stays null until the looper
        // has created the view.
        MainLooper.runUntil { dialog.binding != null }
        return Triple(goat, messages, dialog)
    }

    @Test
    fun showsTheGoatTheChatAndTheShareTargets() {
        val (goat, messages, dialog) = showDialog()
        val binding = dialog.binding!!
        // The header shows the goat's name with an " (AI)" suffix.
        assertEquals("${goat.name} (AI)", (binding.tvGoatName as TextView).text.toString())
        assertEquals(messages.size, binding.rvChat.adapter!!.itemCount)
        // One adapter item per share target; this count must match the targets the dialog offers.
        assertEquals(7, binding.rvShareOptions.adapter!!.itemCount)
    }

    @Test
    fun copyPutsTheGoatLinkOnTheClipboardAndOtherSendsItAsText() {
        val (goat, _, dialog) = showDialog()
        val options = dialog.binding!!.rvShareOptions
        // Without measure and layout, the RecyclerView has no laid-out children, and
        // findViewHolderForAdapterPosition returns null.
        options.measure(0, 0)
        options.layout(0, 0, 1080, 1920)
        // The goat link is the string resource filled with the nickname, the value both targets
        // must carry.
        val link = dialog.getString(R.string.url_goat_chat_goat, goat.nickname)

        // Position 0 is the copy target.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val clipboard = dialog.requireContext().getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Position 6, the last of the seven, is the target that opens the system chooser.
        options.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val chooser = shadowOf(dialog.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the share template filled with the goat's name and the same link.
        assertEquals(dialog.getString(R.string.goat_share_text, goat.name, link), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
