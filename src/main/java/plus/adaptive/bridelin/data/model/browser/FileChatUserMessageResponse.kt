/*
 * Gson response that wraps the file chat messages found under the key fileMessages.
 */
package plus.adaptive.bridelin.data.model.browser

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FileChatUserMessageResponse(
    @SerializedName("fileMessages")
    val messages: List<FileChat.Message>
) : Serializable
