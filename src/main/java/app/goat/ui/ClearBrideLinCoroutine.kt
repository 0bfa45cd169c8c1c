/*
 * Runs clearBrideLin for goatId through the view model's repository, keeping clearing true until
 * the result is posted to clearResult.
 */
package app.goat.ui

import app.events.Event

class ClearBrideLinCoroutine(private val viewModel: GoatInfoViewModel, private val goatId: String) { suspend fun run() {
    viewModel.clearing.value = true
    val result = viewModel.chatRepository.clearBrideLin(goatId)
    viewModel.clearResult.value = Event(result)
    viewModel.clearing.value = false
} }
