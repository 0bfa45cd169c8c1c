/*
 * url is always present, but name may be null, so callers need a fallback.
 */
package plus.adaptive.bridelin.data.model.agent

/**
 * A file attached to an AI agent chat.
 */
interface IAIAgentFile {

    val url: String

    val name: String?
}
