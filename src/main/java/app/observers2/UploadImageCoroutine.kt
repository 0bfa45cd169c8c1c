package app.observers2

import android.net.Uri
import errors.UploadFileException
import app.events.Event
import files.copyUriToFile
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.withContext

suspend fun uploadImageCoroutine(viewModel: ImageUploadViewModel, uri: Uri) {
    viewModel.selectedUri.k(uri)
    viewModel.progress.k(0f)
    val context = viewModel.context.applicationContext
    // Copying the content URI does file I/O, so it runs off the calling dispatcher.
    val file = withContext(o0_2.b) {
        copyUriToFile(context, uri)
    } ?: run {
        viewModel.uploadResult.k(Event(Result.failure(UploadFileException())))
        return
    }
    val fileResult =
        viewModel.fileRepository.uploadFile(file) { read, total ->
            viewModel.progress.k(read.toFloat() / total.toFloat())
        }
    // Forced to 1 once uploadFile returns, whether it succeeded or failed.
    viewModel.progress.k(1f)
    viewModel.uploadResult.k(Event(fileResult))
}
