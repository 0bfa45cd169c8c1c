@file:JvmName("SaveMyAICoroutine")

package ixmera

import app.events.Event
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

suspend fun EditMyIxmeRaOfVoiceViewModel.saveMyAICoroutine(newMyAI: NewUserGoat) {
    // With no goat loaded, nothing is sent and saving never turns on.
    val myAI = userGoat.value ?: return
    saving.value = true
    val goat = repository.updateMyAI(myAI.id, newMyAI)
    goatResult.value = Event(goat)
    saving.value = false
}
