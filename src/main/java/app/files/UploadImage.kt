@file:JvmName("UploadImage")

package app.files

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import org.koin.core.context.GlobalContext
import repository.FileRepository
import upload.UploadProgressListener

/**
 * Uploads the image a uri points at (a picked or a cropped one) through POST upload-file and puts its server URL
 * into target, as the My AI cover page and chat design show it; an unreadable uri or a failed upload leaves target
 * as it is.
 */
suspend fun uploadImage(context: Context, uri: Uri, target: MutableLiveData<String?>) {
    val file = uriToFile(context, uri) ?: return
    GlobalContext.get().get<FileRepository>().uploadFile(file, UploadProgressListener { }).getOrNull()?.let {
        target.value = it
    }
}
