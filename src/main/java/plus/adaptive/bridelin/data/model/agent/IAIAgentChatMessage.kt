/*
 * Every agent message exposes its sender, which is nullable, so callers must handle a message with
 * none.
 */
package plus.adaptive.bridelin.data.model.agent

import java.io.Serializable

/**
 * A message of a chat with the AI agent; the sender is sent as its name, as for chat messages.
 */
interface IAIAgentChatMessage : Serializable {

    enum class Sender {
        USER,
        BOT
    }

    val sender: Sender?
}
