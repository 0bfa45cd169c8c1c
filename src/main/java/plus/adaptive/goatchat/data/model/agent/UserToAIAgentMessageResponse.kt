/*
 * Reply to a user message, holding the agent's chat messages, which may be null.
 */
package plus.adaptive.goatchat.data.model.agent

import java.io.Serializable
import plus.adaptive.bridelin.data.model.agent.AIAgentChatMessage

data class UserToAIAgentMessageResponse(
    val messages: List<AIAgentChatMessage>?
): Serializable
