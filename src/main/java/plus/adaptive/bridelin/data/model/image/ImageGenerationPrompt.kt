/*
 * Pairs a prompt string with its image generation type, as a Serializable data class.
 */
package plus.adaptive.bridelin.data.model.image

import java.io.Serializable

data class ImageGenerationPrompt(
    val prompt: String,
    val type: ImageGenerationType
) : Serializable
