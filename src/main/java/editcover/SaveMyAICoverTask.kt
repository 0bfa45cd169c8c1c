/*
 * Sends the new goat data for the current goat's id, refreshes the cover URL from the reply and
 * publishes the outcome. The saving flag is set around the call.
 */
package editcover

import app.events.Event
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

class SaveMyAICoverTask(private val viewModel: EditMyAICoverViewModel, private val newGoat: NewUserGoat) {

    suspend fun run() {
        // With no goat loaded, it returns before setting saving.
        val myAI = viewModel.goat.value ?: return

        viewModel.saving.value = true
        val result = viewModel.repository.updateMyAI(
            myAI.id,
            newGoat
        )
        val userGoat = result.getOrNull()
        if (userGoat != null) {
            val url = if (userGoat.coverImageUrl.isNullOrEmpty()) null else userGoat.coverImageUrl
            viewModel.coverImageUrl.value = url
        }
        // Posted on failure too.
        viewModel.saveResult.value = Event(result)
        viewModel.saving.value = false
    }
}
