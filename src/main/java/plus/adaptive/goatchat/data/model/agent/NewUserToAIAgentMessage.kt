/*
 * Request body for sending a user's text to an AI agent, with media optional and null when none
 * are attached.
 */
package plus.adaptive.goatchat.data.model.agent

import java.io.Serializable
import plus.adaptive.bridelin.data.model.agent.NewAIAgentMediaFile

data class NewUserToAIAgentMessage(
    val message: String,
    val medias : List<NewAIAgentMediaFile>? = null
) : Serializable
