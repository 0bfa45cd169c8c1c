/*
 * Checks ChatHistoryFragment end to end against the stub. Two assistant sessions are created and
 * messaged through repositories from Koin's global context. The hosted fragment must then list
 * their summaries newest first, keep both rows after a pull-to-refresh, and open the tapped
 * session in a child AssistantChatFragment. The RecyclerView is measured and laid out by hand
 * inside the wait so rows get attached. summaries reads only the rows currently attached.
 */
package plus.adaptive.goatchat.ui.history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.ui.AssistantChatFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.goatchat.R
import repository.ChatRepository
import repository.GoatRepository
import repository.MainLooper
import repository.StubBackend

/** The chat history screen (no route in this version) against the stub: it lists the user's sessions, newest first, refreshes them and opens one in the assistant's chat. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryFragmentTest {

    @Test
    fun listsTheUsersSessionsNewestFirstAndOpensOne() {
        val backend = StubBackend()
        try {
            // Two sessions with the assistant, each with a question; a row's summary is the session's last message, the reply.
            val goats = GlobalContext.get().get<GoatRepository>()
            val chats = GlobalContext.get().get<ChatRepository>()
            // Each pair holds the session id and the first 120 characters of the reply, which is
            // what the row summary is expected to show.
            val sessions = runBlocking {
                listOf("How do I bake bread?", "How far is the moon?").map { question ->
                    val session = goats.createNewSession("d36649c4-c34d-4df0-95b6-37db5106e13f").getOrThrow()
                    // single() requires the send to return exactly one message, and the non-null
                    // assertion requires it to have text.
                    val reply = chats.sendMessage(session.chatId, question).getOrThrow().messages.single().text!!
                    session.id to reply.take(120)
                }
            }

            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(R.style.Theme_BrideLin)
            val activity = controller.setup().get()
            val fragment = ChatHistoryFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_history)
            MainLooper.runUntil {
                // Measured and laid out at a fixed 1080 by 1920 on each pass, so the adapter's
                // rows are attached as children where summaries can find them.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                summaries(list).size == 2
            }
            // The sessions were created oldest first, so reversing them gives the newest-first
            // order the list must show.
            assertEquals(sessions.map { it.second }.reversed(), summaries(list))

            // Pulling to refresh reloads the list, and the spinner stops once it has loaded.
            val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            // Set by hand as a swipe would; the wait below needs refreshChats to clear it once
            // loading ends.
            swipe.isRefreshing = true
            fragment.refreshChats()
            MainLooper.runUntil { !swipe.isRefreshing }
            assertEquals(2, summaries(list).size)

            // A row opens its session in the assistant's chat dialog.
            list.getChildAt(0).performClick()
            MainLooper.runUntil { fragment.childFragmentManager.fragments.any { it is AssistantChatFragment } }
            val chat = fragment.childFragmentManager.fragments.filterIsInstance<AssistantChatFragment>().single()
            // Row 0 is the newest session, which is the last one created, so its id is what the
            // chat fragment must receive.
            assertEquals(sessions.last().first, chat.requireArguments().getString("extra_session_id"))
        } finally {
            backend.close()
        }
    }

    /**
     * mapNotNull skips attached children that have no summary view.
     */
    private fun summaries(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_goat_chat_summary)?.text?.toString() }
}
