/*
 * Records the chosen uri, copies it to a file on the IO dispatcher, uploads that file with
 * progress updates, then marks progress complete and publishes the result as a one-shot Event.
 */
package app.observers2

import android.net.Uri
import app.network.ApiException
import app.events.Event
import app.files.uriToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImageCoroutine(viewModel: ImageUploadViewModel, uri: Uri) {
    viewModel.selectedUri.value = uri
    viewModel.progress.value = 0f
    val context = viewModel.context.applicationContext
    val file = withContext(Dispatchers.IO) {
        uriToFile(context, uri)
    } ?: run {
        // Without a file, a failure is published and nothing is uploaded, so progress stays at 0.
        viewModel.uploadResult.value = Event(Result.failure(ApiException()))
        return
    }
    val fileResult =
        // Progress comes as a fraction on the upload's thread, so it is posted.
        viewModel.fileRepository.uploadFile(file) { viewModel.progress.postValue(it) }
    viewModel.progress.value = 1f
    viewModel.uploadResult.value = Event(fileResult)
}
