package app.myai.edit

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

fun MyAIViewModel.saveMyAI(newGoat: NewUserGoat) {
  viewModelScope.launch {
    // With no goat loaded, the save is skipped and loading is never set.
    val goat = userGoat.value ?: return@launch
    loading.value = true
    val saveResult = myAIRepository.updateMyAI(goat.id, newGoat)
    // the repository already returns a Result; it is only wrapped in a one-shot event
    userGoatResult.value = Event(saveResult)
    // The result is posted before loading clears, so observers see it first.
    loading.value = false
  }
}
