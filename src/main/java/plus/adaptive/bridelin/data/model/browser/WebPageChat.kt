/*
 * Pairs an optional file chat with an optional integer progress value.
 */
package plus.adaptive.bridelin.data.model.browser

import java.io.Serializable

data class WebPageChat(
    val fileChat: FileChat?,
    val progress: Int?
) : Serializable
