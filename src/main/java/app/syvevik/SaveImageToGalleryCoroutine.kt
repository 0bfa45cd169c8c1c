package app.syvevik

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

fun GoatMessageImagesViewModel.saveImageToGallery(imageUrl: String) {
    viewModelScope.launch {
        loading.value = true
        // The loading flag stays true until the repository call returns.
        saveResult.value = Event(fileRepository.saveImageToGallery(imageUrl))
        loading.value = false
    }
}
