/*
 * Sends the edited goat to the repository and publishes the result, with saving flagging progress.
 * It does nothing when no current goat is loaded.
 */
@file:JvmName("SaveMyAICoroutine")

package tone

import app.events.Event
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

suspend fun EditMyAIToneOfVoiceViewModel.saveMyAICoroutine(newMyAI: NewUserGoat) {
    val myAI = userGoat.value ?: return
    saving.value = true
    val goat = repository.updateMyAI(myAI.id, newMyAI)
    goatResult.value = Event(goat)
    saving.value = false
}
