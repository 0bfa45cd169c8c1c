/*
 * Turns a finished crop into an upload and closes the crop dialog. The upload is launched in the
 * upload ViewModel's own scope, so dismissing the dialog right away does not cancel it.
 */
package chatdesign

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.observers2.uploadImageCoroutine
import crop.ImageCropDialog
import kotlinx.coroutines.launch
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment

/**
 * Hands a cropped chat background on: it is uploaded and becomes the chat design's background (saved with the
 * screen's save), and the crop dialog closes.
 */
class ImageCropListener(
    private val fragment: EditMyAIChatDesignFragment,
    private val cropDialog: ImageCropDialog,
) : ImageCropDialog.CropListener {

    override fun onImageCropped(uri: Uri) {
        val uploadViewModel = fragment.uploadViewModelLazy.value
        uploadViewModel.viewModelScope.launch { uploadImageCoroutine(uploadViewModel, uri) }
        cropDialog.dismiss()
    }
}
