package chat.image.share

import app.events.Event

suspend fun GoatMessageImageShareViewModel.saveImageToGalleryCoroutine(imageUrl: String) {
    loading.k(true)
    // The loading flag stays on only if this call throws, because nothing catches its failure.
    val result = repository.saveImageToGallery(imageUrl)
    saveResult.k(Event(result))
    loading.k(false)
}
