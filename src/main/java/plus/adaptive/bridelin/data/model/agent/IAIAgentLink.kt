/*
 * url is always present, but description may be null and must be checked before display.
 */
package plus.adaptive.bridelin.data.model.agent

/**
 * A link attached to an AI agent chat.
 */
interface IAIAgentLink {

    val url: String

    val description: String?
}
