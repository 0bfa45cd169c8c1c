package plus.adaptive.bridelin.data.model

import java.io.Serializable

/**
 * A contact-us case as `POST contact-us` takes it; attachments are the URLs of files already
 * uploaded.
 */
data class SupportCase(
    val subject: String,
    val message: String,
    val attachments: List<String>
) : Serializable
