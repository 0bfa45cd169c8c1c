/*
 * Uploads a picked file and, on success, stores the returned URL as the avatar; an unreadable URI
 * or a failed upload changes nothing.
 */
package app.assistant.editbio

import android.app.Application
import android.net.Uri
import app.files.uriToFile
import upload.UploadProgressListener

suspend fun EditMyAIBioViewModel.uploadFile(uri: Uri) {
    val context = getApplication<Application>().applicationContext
    val file = uriToFile(context, uri) ?: return

    fileRepository.uploadFile(file, UploadProgressListener { }).getOrNull()?.let {
        avatarUrl.value = it
    }
}
