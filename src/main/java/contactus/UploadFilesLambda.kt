package contactus

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.files.uriToFile
import upload.UploadProgressListener

class UploadFilesLambda(
  private val viewModel: ContactUsViewModel,
  private val uris: List<Uri>,
) {

  suspend fun invoke() {
    val context = (viewModel as AndroidViewModel).getApplication<Application>().applicationContext
    // Unreadable URIs are dropped here, so the upload list can be shorter than the pending list
    // shown below.
    val files = uris.mapNotNull { uri -> uriToFile(context, uri) }
    val existing = viewModel.files.value.orEmpty()

    // Show the picked files as pending until their upload finishes.
    val pending = uris.map { ContactUsFile(it, null, 0) }
    viewModel.files.value = pending + existing

    val result = files.map { viewModel.fileRepository.uploadFile(it, UploadProgressListener { }) }

    // Keep only the uploads that succeeded, now identified by their URL.
    viewModel.files.value =
      result.mapNotNull { upload ->
        upload.getOrNull()?.let { url -> ContactUsFile(null, url, 0) }
      } + viewModel.files.value.orEmpty().filter { file -> pending.none { it === file } }
  }
}
