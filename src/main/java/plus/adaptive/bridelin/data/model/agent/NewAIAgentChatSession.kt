/*
 * Title and optional media for a session that has no id or timestamps yet.
 */
package plus.adaptive.bridelin.data.model.agent

import java.io.Serializable

public data class NewAIAgentChatSession(
    val title: String,
    val medias: List<NewAIAgentMediaFile>? = null,
) : Serializable
