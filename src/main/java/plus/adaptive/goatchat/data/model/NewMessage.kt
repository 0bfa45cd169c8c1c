/*
 * Serializable holder for the text of a single new chat message.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class NewMessage(
    val message: String
) : Serializable
