/*
 * Holds three observable values of one image upload, plus the application and file repository
 * passed in. It starts nothing itself, so the values change only when something outside sets them.
 */
package app.observers2

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import repository.FileRepository

/**
 * Holds an image upload that uploadImageCoroutine runs: the uri picked, the upload's progress (0 to 1) and the
 * uploaded image's URL, or the failure, as an Event.
 */
class ImageUploadViewModel(
    val context: Application,
    val fileRepository: FileRepository
) : ViewModel() {
    val selectedUri = MutableLiveData<Uri>()
    val progress = MutableLiveData<Float>()
    /**
     * The URL type is nullable, so a success can still carry no URL.
     */
    val uploadResult = MutableLiveData<Event<Result<String?>>>()
}
