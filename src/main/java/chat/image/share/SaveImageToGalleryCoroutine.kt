package chat.image.share

import app.events.Event

suspend fun ShareImageViewModel.saveImageToGalleryCoroutine(imageUrl: String) {
    loading.value = true
    // The loading flag stays on only if this call throws, because nothing catches its failure.
    val result = repository.saveImageToGallery(imageUrl)
    saveResult.value = Event(result)
    loading.value = false
}
