package share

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
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend

/** The chat share dialog shows the goat and the shared chat from the stub, with its seven share targets. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogFragmentTest {
    private val backend = StubBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun showsTheGoatTheChatAndTheShareTargets() {
        val goats = GoatRepository(backend.koin.get())
        val (goat, messages) = runBlocking {
            val goat = goats.fetchGoatAggregateSet().getOrThrow().popularBots.first()
            val chatId = goats.createNewSession(goat.id).getOrThrow().chatId
            val chats = ChatRepository(backend.koin.get(), backend.db.userDao(), backend.db.bookmarkDao())
            goat to chats.sendMessage(chatId, "Tell me about bread").getOrThrow().messages
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareDialogFragment().apply {
            arguments = bundleOf("extra_goat" to goat, "extra_messages" to ArrayList(messages))
        }
        dialog.show(activity.supportFragmentManager, "share")
        MainLooper.runUntil { dialog.binding != null }

        val binding = dialog.binding!!
        assertEquals("${goat.name} (AI)", (binding.tvGoatName as TextView).text.toString())
        assertEquals(messages.size, binding.rvChat.adapter!!.itemCount)
        assertEquals(7, binding.rvShareOptions.adapter!!.itemCount)
    }
}
