/*
 * Sender separates user, bot and file messages. It is nullable, so callers must handle a message
 * without one.
 */
package plus.adaptive.bridelin.data.model.chat

import java.io.Serializable

/**
 * Serializable so messages can be stored or passed between screens as one type.
 */
interface IMessage : Serializable {

    enum class Sender {
        USER,
        BOT,
        FILE

    }

    val sender: Sender?
}
