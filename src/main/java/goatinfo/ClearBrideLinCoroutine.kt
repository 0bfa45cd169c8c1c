/*
 * Runs the repository's clearBrideLin for goatId, with loading true during the call, then posts
 * the result.
 */
package goatinfo

import app.events.Event

suspend fun clearBrideLinCoroutine(viewModel: ChatViewModel, goatId: String) {
    viewModel.loading.value = true
    val res = viewModel.repository.clearBrideLin(goatId)
    viewModel.chatResult.value = Event(res)
    viewModel.loading.value = false
}
