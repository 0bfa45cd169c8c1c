/*
 * Drives GenerateImageDialogFragment inside a bare Robolectric FragmentActivity against
 * StubBackend. The open helper shows the dialog for the BACKGROUND generation type and flushes the
 * fragment transaction, so each test can use its binding at once. The tests then click views and
 * wait on the view model's loading LiveData and the adapter's URL list. The second test goes on
 * into the child PreviewImageDialogFragment and checks that the selected URL reaches the selection
 * callback.
 */
package app.imagegen

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.image.ImageGenerationType
import plus.adaptive.goatchat.R
import repository.MainLooper
import repository.StubBackend

/** The image generation dialog, as the chat design screen opens it for a background, against the stub. */
@RunWith(RobolectricTestRunner::class)
class GenerateImageDialogFragmentTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.close()

    private fun open(): GenerateImageDialogFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup, so views created during setup and the
        // dialog use it rather than the default.
        controller.get().setTheme(R.style.Theme_BrideLin)
        val activity = controller.setup().get()
        val dialog = GenerateImageDialogFragment()
        dialog.arguments = bundleOf("extra_type" to ImageGenerationType.BACKGROUND)
        dialog.show(activity.supportFragmentManager, null)
        // show only schedules the transaction; running pending transactions here means the
        // dialog's views exist when open returns.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    /** An empty description shows "Fill in this field" under it and starts no generation. */
    @Test
    fun anEmptyDescriptionIsRefused() {
        val dialog = open()
        dialog.binding!!.btnGenerate.performClick()

        assertEquals(dialog.getString(R.string.err_fill_in_this_field), dialog.binding!!.etImageDesc.tvError.text.toString())
        assertEquals(false, dialog.getViewModel().isLoadingLiveData.value)
        assertTrue(dialog.generatedImagesAdapter.imageUrls.isEmpty())
    }

    /** The stub's images for a description fill the grid; one opened in the preview and selected is handed on, and both dialogs close. */
    @Test
    fun generatedImagesArePreviewedAndSelected() {
        val dialog = open()
        var selected: String? = null
        dialog.selectionCallback = GenerateImageDialogFragment.ImageSelectionCallback { selected = it }
        assertEquals(dialog.getString(R.string.generate_background_image), dialog.binding!!.tvHeader.text.toString())

        dialog.binding!!.etImageDesc.setText("a sunny bakery at dawn")
        dialog.binding!!.btnGenerate.performClick()
        // Both conditions are waited for, so the test goes on only after all four images have
        // arrived and loading has ended.
        MainLooper.runUntil { dialog.generatedImagesAdapter.imageUrls.size == 4 && dialog.getViewModel().isLoadingLiveData.value == false }
        @Suppress("UNCHECKED_CAST")
        val urls = ArrayList(dialog.generatedImagesAdapter.imageUrls as List<String>)
        val grid = dialog.binding!!.rvImages
        // No window lays the grid out here, so it is measured and laid out by hand each round
        // until all four rows are bound; child 1 is then the second image.
        MainLooper.runUntil {
            grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
            grid.childCount == 4
        }
        grid.getChildAt(1).performClick()
        dialog.childFragmentManager.executePendingTransactions()
        val preview = dialog.childFragmentManager.fragments.single { it is PreviewImageDialogFragment } as PreviewImageDialogFragment
        // The preview shows its position counted from one out of the total, so the second of four
        // images reads 2/4.
        MainLooper.runUntil { preview.binding!!.tvImgIndex.text.toString() == "2/4" }

        preview.binding!!.btnSelect.performClick()
        assertEquals(urls[1], selected)
        // Selection must close the preview and the parent dialog alike, not just the preview.
        MainLooper.runUntil { !dialog.isAdded && !preview.isAdded }
    }
}
