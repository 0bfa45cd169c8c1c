/*
 * Shows FileUploadGuideDialog in a Robolectric activity, with a dismissListener that counts its
 * calls. The test checks that the included header and Continue button show the guide title and
 * continue strings, then clicks Continue. Once the looper idles and pending transactions run, the
 * listener must have fired exactly once and no fragment may remain under the guide's tag.
 */
package app.chat2

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import plus.adaptive.goatchat.R

/** The assistant tab's one-time file upload guide: its header, and Continue handing over to the file picker. */
@RunWith(RobolectricTestRunner::class)
class FileUploadGuideDialogTest {
    @Test
    fun continueDismissesTheGuideAndHandsOverToThePicker() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var pickerOpened = 0
        // The listener only counts calls; the test expects one call per Continue click.
        val dialog = FileUploadGuideDialog().apply { dismissListener = { pickerOpened++ } }
        dialog.show(activity.supportFragmentManager, "guide")
        activity.supportFragmentManager.executePendingTransactions()

        val binding = dialog.binding!!
        // The header and button are included layouts, so their texts are read from child views
        // found by id.
        assertEquals(
            activity.getString(R.string.file_upload_guide_title),
            binding.header.findViewById<TextView>(R.id.tv_header)!!.text.toString(),
        )
        assertEquals(
            activity.getString(R.string.continue_),
            binding.btnContinue.findViewById<TextView>(R.id.tv_action)!!.text.toString(),
        )

        binding.btnContinue.performClick()
        // Idling the looper and then running transactions lets the dismissal finish before the
        // checks.
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, pickerOpened)
        assertNull(activity.supportFragmentManager.findFragmentByTag("guide"))
    }
}
