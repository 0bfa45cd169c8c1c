/*
 * A media item without an id or creation time, mapping mediaUrl and mediaType like
 * AIAgentMediaFile but not Parcelable.
 */
package plus.adaptive.bridelin.data.model.agent

import com.google.gson.annotations.SerializedName

public data class NewAIAgentMediaFile(
    @field:SerializedName("mediaUrl") override val url: String,
    override val name: String?,
    @field:SerializedName("mediaType") override val type: String?
) : IAIAgentMediaFile
