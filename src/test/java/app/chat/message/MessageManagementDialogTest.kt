/*
 * Opens MessageManagementDialog for a hand-built bot text message of the stub's first popular
 * goat, then checks the actions it lists and the copy action. With the flags passed here the sheet
 * offers like, retry, longer answer, copy and share, in that order. Triggering copy must put the
 * message text on the system clipboard and remove the sheet. The main looper is idled after
 * showing and after the action, so the fragment transactions and posted work finish before
 * anything is read.
 */
package app.chat.message

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import repository.GoatRepository
import repository.StubBackend

@RunWith(RobolectricTestRunner::class)
class MessageManagementDialogTest {
    private val backend = StubBackend()

    @After
    fun close() = backend.close()

    /** A goat's last text message offers its actions; copy puts the text on the clipboard and closes the sheet. */
    @Test
    fun copyPutsTheMessageOnTheClipboardAndCloses() {
        // Only the first popular bot of the stub's aggregate set is used; getOrThrow fails the
        // test if the fetch fails.
        val goat = runBlocking { GoatRepository(backend.koin.get()).fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        // A BOT message of TEXT type; its text is what the clipboard must hold after copy.
        val message = Message("m1", "2026-12-14T05:00:00.000Z", "2026-12-14T05:00:00.000Z", IMessage.Sender.BOT,
            Message.FunctionType.TEXT, "Grass, mostly.", null, false, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The two boolean flags are passed as true, then false; the expected action list below is
        // the one for this combination.
        val dialog = MessageManagementDialog.Factory.newInstance(goat, message, true, false)
        dialog.show(activity.supportFragmentManager, "actions")
        shadowOf(Looper.getMainLooper()).idle()

        val actions = (dialog.binding!!.rvActions.adapter as MessageActionAdapter).items.map { it.action }
        // Not the AI assistant, no images: no explore, no open image.
        assertEquals(listOf(MessageAction.LIKE, MessageAction.RETRY, MessageAction.LONGER_ANSWER, MessageAction.COPY, MessageAction.SHARE), actions)

        // The sheet's click handler is called directly rather than through a row view.
        dialog.onActionClick(MessageAction.COPY)
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Grass, mostly.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // isAdded false shows the sheet dismissed itself after copying.
        assertFalse(dialog.isAdded)
    }
}
