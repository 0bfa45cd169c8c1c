/*
 * Runs FileUploadDialogFragment in a Robolectric activity against the stub. The test writes a text
 * file, passes its Uri as file_uri, and captures what the dialog hands to its UploadListener.
 * Besides the full upload, it checks that a progress value above 1 keeps the progress guideline at
 * 1, and that the dialog closes after handing over the chat.
 */
package app.assistant.fileviewer

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.MainLooper
import repository.StubBackend
import java.io.File

/** A file picked on the assistant tab is uploaded to the stub, analysed, and handed back with its chat. */
@RunWith(RobolectricTestRunner::class)
class FileUploadDialogFragmentTest {
    private val backend = StubBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun uploadedFileComesBackWithItsChat() {
        val file = File(backend.context.filesDir, "bread.txt")
        file.writeText("Sourdough bread needs a starter. The starter is fed with flour and water every day.")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var uploaded: Pair<AIBrowserBookmark, FileChat>? = null
        val dialog = FileUploadDialogFragment().apply {
            // listener is set before show, so a result cannot arrive before anything is ready to
            // capture it.
            arguments = bundleOf("file_uri" to Uri.fromFile(file))
            listener = FileUploadDialogFragment.UploadListener { bookmark, chat -> uploaded = bookmark to chat }
        }
        dialog.show(activity.supportFragmentManager, "upload")
        // Runs the pending show transaction now, so binding exists for the lines below.
        activity.supportFragmentManager.executePendingTransactions()
        // The view model's progress runs past 1 (0.3 base + server progress); the guideline stays in the card.
        dialog.errorObserver.onChanged(1.3f)
        val guide = dialog.binding!!.gProgress.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // For an input of 1.3f the guideline must sit at exactly 1f; the delta of 0f allows no
        // tolerance.
        assertEquals(1f, guide.guidePercent, 0f)

        // Polls until the listener fires. If the error card becomes visible first, the test fails
        // at once with the card's title instead of waiting for the poll to give up.
        MainLooper.runUntil(60_000) {
            val card = dialog.binding?.iError?.container as android.view.View?
            if (card?.visibility == android.view.View.VISIBLE) {
                throw AssertionError("upload failed: " + (dialog.binding!!.iError.titleView as android.widget.TextView).text)
            }
            uploaded != null
        }
        val (bookmark, chat) = uploaded!!
        // An uploaded file must come back as a FILE bookmark, not as a URL one.
        assertEquals(WebPageType.FILE, bookmark.type)
        assertTrue(chat.messages.isNotEmpty())
        // The dialog closes once the chat is handed over.
        MainLooper.runUntil { activity.supportFragmentManager.findFragmentByTag("upload") == null }
    }
}
