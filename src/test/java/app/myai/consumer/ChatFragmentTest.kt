/*
 * Shows ChatFragment as a dialog in a bare Robolectric FragmentActivity with only StubServer
 * addressed, and waits until its close listener has received an error and the fragment is gone
 * from the manager.
 */
package app.myai.consumer

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.network.ApiException
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MainLooper
import stubs.StubServer

/** The consumer chat with no My AI stored on the device: the error goes to the close listener and the chat closes. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {
    @Test
    fun withoutMyAIReportsTheErrorAndCloses() {
        StubServer.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var reported: Throwable? = null
        val chat = ChatFragment().apply {
            arguments = bundleOf("extra_chat_id" to "consumer-1")
            closeListener = ChatFragment.OnCloseListener { error -> reported = error }
        }
        chat.show(activity.supportFragmentManager, ChatFragment::class.java.simpleName)

        // Both conditions are needed, because the error can reach the listener before the
        // dismissal has removed the fragment.
        MainLooper.runUntil { reported != null && activity.supportFragmentManager.findFragmentByTag(ChatFragment::class.java.simpleName) == null }
        // The error type shows the failure came from the server call rather than from some other
        // exception.
        assertTrue(reported is ApiException)
        assertNull(chat.binding)
    }
}
