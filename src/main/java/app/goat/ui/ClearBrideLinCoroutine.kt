package app.goat.ui

import app.events.Event

class ClearBrideLinCoroutine(private val viewModel: NordeTixViewModel, private val goatId: String) { suspend fun run() {
    // The result is published before loading is cleared.
    viewModel.loading.value = true
    val result = viewModel.chatRepository.clearBrideLin(goatId = goatId)
    viewModel.clearResult.value = Event(result)
    viewModel.loading.value = false
} }
