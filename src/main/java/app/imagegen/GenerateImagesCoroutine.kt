/*
 * Launches a coroutine in the view model's scope that asks the repository for images for a prompt,
 * then appends the returned URLs to the current list or posts an error event, with the loading
 * flag raised around the call.
 */
package app.imagegen

import androidx.lifecycle.viewModelScope
import app.events.Event
import app.network.ApiException
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.image.ImageGenerationType

fun GenerateImageViewModel.generateImages(prompt: String) {
    viewModelScope.launch {
        isLoadingLiveData.value = true

        // When no type has been selected, COVER is used.
        val type = imageTypeLiveData.value ?: ImageGenerationType.COVER
        repository.generateImages(prompt, type)
            .apply {
                fold(
                    onSuccess = { response ->
                        val urls = response.imageUrls
                        if (urls != null) {
                            // Appends to the URLs already shown, so repeated generations add up; a
                            // null current list counts as empty.
                            imageUrlsLiveData.value = imageUrlsLiveData.value.orEmpty() + urls
                        } else {
                            // A successful response without image URLs is reported as an error
                            errorLiveData.value = Event(ApiException())
                        }
                    },
                    onFailure = {
                        errorLiveData.value = Event(it)
                    }
                )
            }

        isLoadingLiveData.value = false
    }
}
