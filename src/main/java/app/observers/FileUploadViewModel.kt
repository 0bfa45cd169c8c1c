/*
 * Uploads the content behind a Uri and reports its name, progress and outcome through LiveData.
 * Each upload checks the size, reads the display name, copies the content to a temporary file and
 * then calls the repository. Progress starts at 0 and is set to 1 once the repository returns.
 */
package app.observers

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.network.ApiException
import app.files.uriToFile
import app.files.FileNameLoader
import app.files.FileSizeLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.data.model.GCFile
import repository.FileRepository

class FileUploadViewModel(
    application: Application,
    private val fileRepository: FileRepository
) : AndroidViewModel(application) {

    val uploadedFileName = MutableLiveData<String>()
    val uploadProgress    = MutableLiveData<Float>()
    val uploadResult      = MutableLiveData<Event<Result<GCFile?>>>()

    fun uploadFile(fileUri: Uri) = viewModelScope.launch {
        uploadProgress.value = 0f
        val context = getApplication<Application>().applicationContext
        // Reject files over 50 MB before copying them
        val fileSize = withContext(Dispatchers.IO) { FileSizeLoader(context, fileUri, null).invokeSuspend(Unit) as Long? }
        // A null size counts as 0 and passes the check; the limit is 50 * 1024 * 1024 = 52,428,800
        // bytes.
        if ((fileSize ?: 0L) > 50L * 1024 * 1024) {
            uploadResult.value = Event(Result.failure(ApiException(-2, null, null)))  // -2: file too large
            return@launch
        }

        // A null name becomes an empty string, and that same value later becomes the custom name
        // in GCFile.
        val custom_name = withContext(Dispatchers.IO) { FileNameLoader(context, fileUri, null).invokeSuspend(Unit) as String? ?: "" }
        uploadedFileName.value = custom_name

        val tempFile = uriToFile(context, fileUri)
        if (tempFile == null) {
            uploadResult.value = Event(Result.failure(ApiException()))
            return@launch
        }

        // postValue can be called from any thread, so the progress callback works on whichever
        // thread the repository invokes it.
        val filename = fileRepository.uploadFile(
            tempFile,
            progressChannel = { uploadProgress.postValue(it) })

        uploadProgress.value = 1f

        // A successful null name maps to a successful null GCFile, and a failure passes through
        // unchanged.
        uploadResult.value = Event(filename.map { name ->
            if (name != null) GCFile(name, custom_name) else null
        })
    }
}
