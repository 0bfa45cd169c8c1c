package plus.adaptive.bridelin.data.model.agent

import tc.Json

/**
 * Media to attach on creation; carries no id or createdAt, unlike AIAgentMediaFile.
 */
public data class NewAIAgentMediaFile(
    @field:Json("mediaUrl") override val url: String,
    override val name: String?,
    @field:Json("mediaType") override val type: String?
) : IAIAgentMediaFile
