/*
 * url is always present, but name and type may both be null, so check each before use.
 */
package plus.adaptive.bridelin.data.model.agent

/**
 * A media file attached to an AI agent chat, or to be attached on creation.
 */
interface IAIAgentMediaFile {

    val url: String

    val name: String?

    val type: String?
}
