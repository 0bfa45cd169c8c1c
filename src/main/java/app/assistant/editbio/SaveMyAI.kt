/*
 * Saves the AI profile by updating the repository's current one, or by creating one if none is
 * loaded. It then publishes the new avatar and a one-shot result.
 */
@file:JvmName("SaveMyAI")

package app.assistant.editbio

import app.events.Event
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

suspend fun EditMyAIBioViewModel.saveMyAI(goat: NewUserGoat) {
    isSaving.value = true
    val response =
        this.goat.value?.let { myAIRepository.updateMyAI(it.id, goat) }
            ?: myAIRepository.createMyAI(goat)

    response.getOrNull()?.let {
        avatarUrl.value = it.avatarUrl.takeIf { url -> url.isNotEmpty() }
    }

    saveResult.value = Event(response)
    isSaving.value = false
}
