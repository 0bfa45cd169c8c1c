/*
 * Robolectric tests that host AIAssistantFragment in a bare FragmentActivity, drive it through its
 * views, and wait on MainLooper for the stub backend's replies. showTab is the common start: it
 * calls useStoreWithoutPurchases, then attaches the fragment. uploadAFile builds on showTab for
 * the two file chat tests. texts collects visible text for the assertions, and tearDown closes the
 * stub after every test.
 */
package app.assistant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.assistant.fileviewer.AiFileViewerFragment
import app.chat.filechat.FileChatAdapter
import app.chat.filechat.FileChatDialogFragment
import app.paywall.GCSubscriptionPaywallDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import repository.MainLooper
import repository.StubBackend
import start.useStoreWithoutPurchases
import java.io.File

/** The dashboard's first tab against the stub: the assistant's prompts, file upload and chat, the Boost paywall. */
@RunWith(RobolectricTestRunner::class)
class AIAssistantFragmentTest {
    // Signs a stub user in (token in the app's Preferences) and points the app's clients at the stub.
    private val backend = StubBackend()
    /**
     * Set by showTab; uploadAFile reads it to find the picker, so showTab must run first.
     */
    private lateinit var activity: FragmentActivity

    /**
     * JUnit runs this after every test, including one that fails, so the stub is always closed.
     */
    @After
    fun tearDown() {
        backend.close()
    }

    private fun showTab(): AIAssistantFragment {
        useStoreWithoutPurchases()
        // setup() takes the activity through create, start and resume, so the fragment added next
        // joins a resumed host.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AIAssistantFragment()
        // commitNow adds the fragment synchronously, so its view and binding exist by the time
        // showTab returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun showsTheAssistantsPromptIdeas() {
        val list = showTab().binding!!.rvDashboard
        MainLooper.runUntil {
            // Measures and lays out the list at 1080 by 1920 on every pass, so rows for newly
            // arrived data are bound before texts reads them.
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            list.layout(0, 0, 1080, 1920)
            "Write a short email asking for a day off" in texts(list)
        }
        // Checked only after the prompt idea is visible. If the check fails, the message is the
        // full list of visible texts.
        assertTrue(texts(list).toString(), "Type a question or pick a prompt idea." in texts(list))
    }

    /** A picked file is uploaded and opens in the viewer with its chat (the chat's bookmark is read off the main thread). */
    private fun uploadAFile(): Pair<AiFileViewerFragment, FileChatDialogFragment> {
        // The chat test later asks about this sentence, and its expected answer contains flour and
        // water.
        val file = File(backend.context.filesDir, "bread.txt").apply { writeText("Sourdough bread needs a starter. The starter is fed with flour and water.") }
        // Sets the file_upload_guide_shown flag before the tab opens, so the upload click below
        // runs with that guide marked as seen.
        backend.prefs.markShown("file_upload_guide_shown")
        val fragment = showTab()
        // Calls the adapter's listener directly instead of clicking a row; if the listener is not
        // set yet, the !! throws.
        fragment.chatAdapter.listener!!.onFileUploadClick()
        // The picker is the activity that the click started for a result; Robolectric records it
        // instead of launching it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers that request with RESULT_OK and the file's Uri, as a picker returning a chosen
        // file would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        var viewer: AiFileViewerFragment? = null
        var chat: FileChatDialogFragment? = null
        // Waits until the viewer exists and has a FileChatDialogFragment child with a binding.
        // This wait passes 60_000, while the other waits use runUntil's default.
        MainLooper.runUntil(60_000) {
            viewer = fragment.childFragmentManager.fragments.filterIsInstance<AiFileViewerFragment>().firstOrNull()
            chat = viewer?.childFragmentManager?.fragments?.filterIsInstance<FileChatDialogFragment>()?.firstOrNull()
            chat?.binding != null
        }
        // Both are non-null once the wait ends, because its condition needs chat and chat needs
        // viewer.
        return viewer!! to chat!!
    }

    @Test
    fun anUploadedFileOpensItsChatWhichAnswersAQuestion() {
        val chat = uploadAFile().second
        // The answer to this question is in the file that uploadAFile wrote.
        chat.binding!!.etInput.setText("What is the starter fed with?")
        chat.binding!!.ivBtnSendMessage.performClick()
        val adapter = chat.binding!!.rvChat.adapter as FileChatAdapter
        MainLooper.runUntil { adapter.items.any { it is FileChatAdapter.GoatTxtItem && it.message.text!!.contains("flour and water") } }
    }

    @Test
    fun theViewersChatButtonFindsTheUploadedFilesChat() {
        val (viewer, chat) = uploadAFile()
        // dismissNow removes the first chat synchronously, so the chat the wait finds next must be
        // a new one.
        chat.dismissNow()
        viewer.binding!!.leftLayout.performClick()
        // !== compares identity, so the dismissed chat can never satisfy the wait, even if it were
        // still listed.
        MainLooper.runUntil { viewer.childFragmentManager.fragments.any { it is FileChatDialogFragment && it !== chat } }
    }

    @Test
    fun theBoostCardOpensThePaywallWithThePlansAndTheStoreRefusesThePurchase() {
        val fragment = showTab()
        // Waits until llGoatBoost has a click listener; clicking earlier would have no listener to
        // run.
        MainLooper.runUntil { fragment.binding!!.llGoatBoost.hasOnClickListeners() }
        fragment.binding!!.llGoatBoost.performClick()
        var paywall: GCSubscriptionPaywallDialog? = null
        // Waits for the paywall child dialog and for its binding.
        MainLooper.runUntil {
            paywall = fragment.childFragmentManager.fragments.filterIsInstance<GCSubscriptionPaywallDialog>().firstOrNull()
            paywall?.binding != null
        }
        val b = paywall!!.binding
        // endsWith ignores whatever text comes before the yearly price.
        assertTrue(b.tvYearlyPrice.text.endsWith("39.99"))
        b.btnPay.performClick()
        assertTrue(b.btnPay.isEnabled)
        // After the pay click, the button is still enabled and the state is INACTIVE; this is how
        // the refused purchase in the test name shows.
        assertEquals(GCSubscriptionState.INACTIVE, paywall!!.getViewModel().subscriptionState)
    }

    /**
     * A recursive walk: an invisible view hides its whole subtree, a TextView gives its text, and
     * a ViewGroup joins its children's texts in child order.
     */
    private fun texts(view: View): List<String> =
        when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            // Example: a visible group holding TextView A and a hidden group with TextView B gives
            // [A].
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
}
