package explore.goat

import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch

/**
 * Fetches the goat aggregate set.
 * Updates goatAggregate and aggregateSetResult LiveData and toggles the loading flag around the request.
 */
internal fun GoatsViewModel.fetchGoatAggregateSet() {
    // The loading flag is set first, so observers see the spinner before the request starts.
    viewModelScope.launch {
        loading.value = true

        val result = repository.fetchGoatAggregateSet()
        // On failure the previous aggregate stays in place, and only the result event reports the
        // error.
        result.getOrNull()?.let { aggregateSet ->
            goatAggregate.value = aggregateSet
        }
        aggregateSetResult.value = Event(result)

        loading.value = false
    }
}
