/*
 * Bundles a User with a Goat and a Chat, which Gson maps from the JSON keys "bot" and "chat".
 */
package plus.adaptive.goatchat.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import plus.adaptive.bridelin.data.model.chat.Chat
import plus.adaptive.bridelin.data.model.goat.Goat

data class AppLaunchData(
    val user: User,
    @SerializedName("bot") val aiAssistantGoat: Goat,
    @SerializedName("chat") val aiAssistantChat: Chat
) : Serializable
