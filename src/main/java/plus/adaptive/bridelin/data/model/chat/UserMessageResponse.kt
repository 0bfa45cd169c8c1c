/*
 * Pairs a Message list with a count that Gson reads from totalMessagesSent.
 */
package plus.adaptive.bridelin.data.model.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserMessageResponse(
    val messages: List<Message>,
    @SerializedName("totalMessagesSent") val totalSentMessagesCount: Int
) : Serializable
