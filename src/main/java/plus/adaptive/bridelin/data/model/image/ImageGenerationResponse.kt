/*
 * Wraps a list of image URL strings in a Serializable data class.
 */
package plus.adaptive.bridelin.data.model.image

import java.io.Serializable

data class ImageGenerationResponse(val imageUrls: List<String>) : Serializable
