/*
 * Opens BrideLinDialog for the stub's first popular goat, waits for its view model to stop
 * loading, and checks the goat's name in the header. It then types and sends a question. The
 * looper is pumped until the question row is present, a goat text row follows it, and typing has
 * ended. useStoreWithoutPurchases is called before the activity is built.
 */
package app.chat3

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend
import start.useStoreWithoutPurchases

@RunWith(RobolectricTestRunner::class)
class BrideLinDialogTest {
    private val backend = StubBackend()

    @After
    fun close() = backend.close()

    /** The chat opened for a goat shows it; a message typed and sent appears with the goat's answer below it. */
    @Test
    fun sentMessageIsAnsweredInTheChat() {
        val goat = runBlocking { GoatRepository(backend.koin.get()).fetchGoatAggregateSet().getOrThrow().popularBots.first() }
        useStoreWithoutPurchases()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BrideLinDialog.Factory.newInstance(goat)
        dialog.show(activity.supportFragmentManager, "chat")
        shadowOf(Looper.getMainLooper()).idle()
        MainLooper.runUntil { dialog.getViewModel().isLoading.value == false }
        // The name is read only after loading ends, so the header shows the loaded goat.
        assertEquals(goat.name, dialog.binding.tvGoatName.text.toString())

        dialog.binding.etInput.setText("What do you like to eat?")
        dialog.binding.ivBtnSendMessage.performClick()
        val adapter = dialog.binding.rvChat.adapter as GoatMessageAdapter
        // A lambda so the index is recomputed on every poll while the list changes; it gives the
        // last user row with the question, or -1.
        val asked = { adapter.items.indexOfLast { it is GoatMessageAdapter.UserTextItem && it.message.text == "What do you like to eat?" } }
        // The items keep the chat order: the question, then the answer after it.
        MainLooper.runUntil {
            // Only rows after the question count as an answer, so an earlier goat row in the chat
            // does not end the wait; isTyping must also be false.
            asked() >= 0 && adapter.items.drop(asked() + 1).any { it is GoatMessageAdapter.GoatTextItem } &&
                dialog.getViewModel().isTyping.value == false
        }
    }
}
