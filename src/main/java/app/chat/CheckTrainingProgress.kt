/*
 * Drives a progress value for the current AI model through the view model's errorCode, and a
 * training error through errorMessage. checkTrainingProgress cancels the previous loadJob and
 * clears both fields. It starts pollProgress on Dispatchers.Default only when the repository
 * returns a model. Polling ends on an error or at 100.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.feed.post.RemoteConfigManager
import dates.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.UserGoat

class CheckTrainingProgress(private val viewModel: ChatViewModel) {

    suspend fun checkTrainingProgress() {
        val goat = viewModel.myAIRepository.getMyAI()

        // Cancelling first keeps only one polling loop writing to the shared fields.
        viewModel.loadJob?.cancel()
        viewModel.errorCode.value = null
        viewModel.errorMessage.value = null

        if (goat != null) {
            viewModel.loadJob = viewModel.viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    pollProgress(goat = goat)
                }
            }
        }
    }

    // For the first 20 seconds after the update a time-based progress (0..25) is shown,
    // afterwards the training progress is polled until it completes or reports an error.
    private suspend fun pollProgress(goat: UserGoat) {
        val createdAt: Date? = DateUtils.parse(date = goat.updatedAt)
        // Remote config gives the period in seconds; without it the default of 10 means 10,000 ms
        // between fetches.
        val period = (RemoteConfigManager.remoteConfig?.getLong("getMyAIProgressPeriod") ?: 10L) * 1000L
        var outerShown: Int? = null

        while (true) {
            if (createdAt != null) {
                val now = Calendar.getInstance().time
                val elapsedMs = now.time - createdAt.time
                if (elapsedMs < 20_000L) {
                    // One step per 800 ms: 12,000 ms elapsed gives 15, and since elapsed stays
                    // under 20,000 the value peaks at 24.
                    val outer = ((elapsedMs.coerceIn(0L, 20_000L) / 800L).toInt()).coerceIn(0, 25)
                    viewModel.errorCode.postValue(outer)
                    outerShown = outer
                    delay(800L)
                    continue
                }
            }

            val result = viewModel.myAIRepository.fetchTrainingProgress()
            val p = result.getOrNull()
            if (p != null) {
                val progress = p.progress.coerceIn(25, 100)
                val error = p.progressError
                if (error != null) {
                    viewModel.errorCode.postValue(null)
                    viewModel.errorMessage.postValue(error)
                    return
                }
                // outerShown is non-null once any value was posted; if 100 arrives before anything
                // was shown, the value is simply cleared.
                if (progress < 100 || outerShown != null) {
                    viewModel.errorCode.postValue(progress)
                    if (progress >= 100) {
                        // Keeps 100 visible for five seconds before clearing it.
                        delay(5_000L)
                        viewModel.errorCode.postValue(null)
                        return
                    }
                    outerShown = progress
                    delay(period)
                } else {
                    viewModel.errorCode.postValue(null)
                    return
                }
                continue
            }

            // A failed or empty fetch is retried after the same period.
            delay(period)
        }
    }
}
