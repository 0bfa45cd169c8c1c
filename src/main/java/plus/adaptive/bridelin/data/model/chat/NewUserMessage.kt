/*
 * Holds one message string in a Serializable data object.
 */
package plus.adaptive.bridelin.data.model.chat

import java.io.Serializable

data class NewUserMessage(
    val message: String
) : Serializable
