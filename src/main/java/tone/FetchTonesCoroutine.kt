/*
 * Loads tones of voice and builds one setting per tone, marked selected when the user's goat
 * already has that tone, then publishes the list and the raw result.
 */
package tone

import app.events.Event
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice

suspend fun EditMyAIToneOfVoiceViewModel.fetchTonesCoroutine() {
    loading.value = true
    val res = repository.fetchTonesOfVoice()
    val success = res.getOrNull()
    // On failure or an empty list, items keep their previous value, but the result event is still
    // sent.
    if (success != null && success.isNotEmpty()) {
        val myAI = userGoat.value
        val newItems = success.map { tone ->
            val setting = myAI?.toneOfVoiceSettings?.find { it.tone.id == tone.id }
            val selected = setting != null
            // The index comes from the saved setting, otherwise 75 if any tune has it, otherwise
            // the median tune after sorting (indices 10, 50, 90 give 50), otherwise 0 when there
            // are no tunes.
            val index = setting?.index
                ?: if (tone.tunes.any { it.index == 75 }) 75
                else tone.tunes.sortedWith(ToneIndexComparator())
                    .getOrNull(tone.tunes.size / 2)?.index
                ?: 0
            ToneOfVoiceSetting(tone, selected, index)
        }
        items.value = newItems
    }
    tonesResult.value = Event(res)
    loading.value = false
}
private class ToneIndexComparator : Comparator<ToneOfVoice.Tune> {
    override fun compare(a: ToneOfVoice.Tune, b: ToneOfVoice.Tune): Int {
        return compareValues(a.index, b.index)
    }
}
