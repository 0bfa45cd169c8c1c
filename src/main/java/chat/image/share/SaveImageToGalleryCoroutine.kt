/*
 * Saves imageUrl through the repository, with dismissEvent true while waiting, then emits the
 * result.
 */
package chat.image.share

import app.events.Event

suspend fun ShareImageViewModel.saveImageToGalleryCoroutine(imageUrl: String) {
    dismissEvent.value = true
    val result = repository.saveImageToGallery(imageUrl)
    saveImageEvent.value = Event(result)
    dismissEvent.value = false
}
