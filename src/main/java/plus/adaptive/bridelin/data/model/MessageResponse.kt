/*
 * Holds a batch of chat messages and the total sent count, read from JSON key totalMessagesSent.
 */
package plus.adaptive.bridelin.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MessageResponse(
    val messages: List<Chat.Message>,
    @SerializedName("totalMessagesSent")
    val totalSentMessagesCount: Int
) : Serializable
