package plus.adaptive.bridelin.data.model

import f7.b_2

import java.io.Serializable

data class MessageResponse(
    val messages: List<Chat.Message>,
    @b_2("totalMessagesSent")
    val totalSentMessagesCount: Int
) : Serializable
