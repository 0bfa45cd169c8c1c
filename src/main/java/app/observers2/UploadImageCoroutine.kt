package app.observers2

import android.net.Uri
import errors.UploadFileException
import app.events.Event
import files.copyUriToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImageCoroutine(viewModel: ImageUploadViewModel, uri: Uri) {
    viewModel.selectedUri.value = uri
    viewModel.progress.value = 0f
    val context = viewModel.context.applicationContext
    // Copying the content URI does file I/O, so it runs off the calling dispatcher.
    val file = withContext(Dispatchers.IO) {
        copyUriToFile(context, uri)
    } ?: run {
        viewModel.uploadResult.value = Event(Result.failure(UploadFileException()))
        return
    }
    val fileResult =
        viewModel.fileRepository.uploadFile(file) { read, total ->
            viewModel.progress.value = read.toFloat() / total.toFloat()
        }
    // Forced to 1 once uploadFile returns, whether it succeeded or failed.
    viewModel.progress.value = 1f
    viewModel.uploadResult.value = Event(fileResult)
}
