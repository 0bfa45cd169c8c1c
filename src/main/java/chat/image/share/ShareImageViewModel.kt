/*
 * Holds the share dialog's state as LiveData for the screen to observe, and starts image saving in
 * viewModelScope. saveImage returns at once, and its coroutine is cancelled when the ViewModel is
 * cleared.
 */
package chat.image.share

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import repository.FileRepository
import share.ShareOption

/**
 * State of the goat image share dialog: the file made for sharing, the share target to open, the
 * busy flag, errors and the result of saving the image to the gallery.
 */
class ShareImageViewModel(
    application: Application,
    @JvmField val repository: FileRepository,
) : AndroidViewModel(application) {
    /** The file made by the last share; a later share reuses it. */
    @JvmField var sharedUri: Uri? = null
    /**
     * Carries the file and the chosen share option together, so the screen gets both in one event.
     */
    @JvmField val shareTargetEvent = MutableLiveData<Event<Pair<Uri, ShareOption>>>()
    /** True while the image file is made or saved. */
    @JvmField val dismissEvent = MutableLiveData<Boolean>()
    @JvmField val errorEvent = MutableLiveData<Event<Throwable>>()
    @JvmField val saveImageEvent = MutableLiveData<Event<Result<Uri>>>()

    fun saveImage(imageUrl: String) {
        viewModelScope.launch { saveImageToGalleryCoroutine(imageUrl) }
    }
}
