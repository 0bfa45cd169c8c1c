/*
 * Opens AssistantChatFragment with no assistant given, after authorising a device against the stub
 * through the global Koin graph. The looper is pumped until the view model holds a goat and a
 * pending message id. A question is then typed and the send button clicked. The test waits for the
 * last adapter row to be a goat text row, then checks that exactly one user row holds the
 * question, the reply is non-blank, and the input field is empty.
 */
package app.chat.ui

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.core.data.model.Device
import repository.AuthRepository
import repository.MainLooper
import stubs.StubServer

/** The assistant's chat as the dashboard's assistant tab opens it: a typed question is answered by the stub. */
@RunWith(RobolectricTestRunner::class)
class AssistantChatFragmentTest {

    @Test
    fun sentQuestionIsAnsweredInTheChat() {
        // Only the call's side effect is wanted here; the returned value is discarded.
        StubServer.baseUrl()
        runBlocking {
            val device = Device(
                "device-1", "Google", "Pixel", Device.Type.PHONE, "en-US", null, "android", "15",
                "1.0", 1, null, null, null, null, null, null
            )
            // Authorised through the AuthRepository of the global graph, blocking until done;
            // getOrThrow fails the test on an error result.
            GlobalContext.get().get<AuthRepository>().authorize(device).getOrThrow()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chat = AssistantChatFragment()
        chat.show(activity.supportFragmentManager, "chat")
        activity.supportFragmentManager.executePendingTransactions()
        // No assistant given: the chat loads the app's assistant and opens a session.
        MainLooper.runUntil { chat.chatViewModel.goatData.value != null && chat.chatViewModel.pendingMessageId != null }

        chat.binding!!.etInput.setText("How do I bake bread?")
        chat.binding!!.ivBtnSendMessage.performClick()
        val adapter = chat.binding!!.rvChat.adapter as ChatAdapter
        // The wait ends only once the newest row is a goat text row, so a user row at the end
        // keeps it going.
        MainLooper.runUntil { adapter.items.lastOrNull() is ChatAdapter.GoatTxtMsgItem }

        val question = adapter.items.filterIsInstance<ChatAdapter.UserTxtMsgItem>().single()
        val reply = adapter.items.last() as ChatAdapter.GoatTxtMsgItem
        assertEquals("How do I bake bread?", question.message.text)
        assertTrue(reply.message.text!!.isNotBlank())
        // The send flow is expected to clear the input once the question is sent.
        assertEquals("", chat.binding!!.etInput.text.toString())
    }
}
