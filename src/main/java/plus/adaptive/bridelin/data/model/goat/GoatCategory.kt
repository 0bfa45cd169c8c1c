/*
 * Holds one category's id, title and image URL as a Serializable value.
 */
package plus.adaptive.bridelin.data.model.goat

import java.io.Serializable

data class GoatCategory(
    val id: String,
    val title: String,
    val imageUrl: String
) : Serializable
