package plus.adaptive.bridelin.data.model.agent

import java.io.Serializable

/**
 * Data class for a chat assistant messages response
 */
data class AIAgentChatMessagesResponse(
    val messages: List<AIAgentChatMessage>?,
    val hasMore: Boolean,
    val hasFeedback: Boolean?,
    val timeout: Int,
) : Serializable
