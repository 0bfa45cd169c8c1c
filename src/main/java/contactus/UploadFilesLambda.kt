package contactus

import android.net.Uri
import app.files.AssetReader

class UploadFilesLambda(
  private val viewModel: ContactUsViewModel,
  private val uris: List<Uri>,
) {

  suspend fun invoke() {
    val context = viewModel.context.applicationContext
    // Unreadable URIs are dropped here, so the upload list can be shorter than the pending list
    // shown below.
    val files = uris.mapNotNull { uri -> AssetReader.readFile(context, uri) }
    val existing = viewModel.files.value.orEmpty()

    // Show the picked files as pending until their upload finishes.
    viewModel.files.value = uris.map { ContactUsFile(uri = it) } + existing

    val result = viewModel.fileRepository.uploadFiles(files)

    // Keep only the uploads that succeeded, now identified by their URL.
    viewModel.files.value =
      result.mapNotNull { upload ->
        upload.getOrNull()?.let { url -> ContactUsFile(url = url) }
      } + existing
  }
}
