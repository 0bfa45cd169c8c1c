/*
 * Rewrites messagesData in one assignment: boost rows are filtered out first, then user messages
 * are removed from the end until the last row is something else or the list is empty.
 */
package app.chat.ui

import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message

/**
 * Once the subscription is active the boost offer is no longer needed: every boost row goes, and
 * so do the user's trailing messages that were left without a reply (as the file chat does).
 */
internal class SubscriptionChangedCoroutine(
    private val viewModel: AssistantChatViewModel,
) {
    suspend fun invokeSuspend() {
        val remaining = (viewModel.messagesData.value ?: emptyList()).filterNot { it is GoatBoostMessage }.toMutableList()
        // Drop trailing user messages left without a reply
        while (remaining.lastOrNull().let { it is Message && it.sender == IMessage.Sender.USER }) {
            // Example: [bot reply, user1, user2] becomes [bot reply]; an empty list ends the loop
            // because lastOrNull gives null.
            remaining.removeAt(remaining.lastIndex)
        }
        viewModel.messagesData.value = remaining
    }
}
