/*
 * Saves an image to the gallery through the repository, setting the loading flag around the call
 * and posting the result as an event.
 */
package app.messageimages

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

fun GoatMessageImagesViewModel.saveImageToGallery(imageUrl: String) {
    viewModelScope.launch {
        isLoading.value = true
        downloadResult.value = Event(repository.saveImageToGallery(imageUrl))
        isLoading.value = false
    }
}
