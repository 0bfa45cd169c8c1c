/*
 * Wraps a single id string in a Serializable data class.
 */
package plus.adaptive.bridelin.data.model.goat

import java.io.Serializable

data class GoatIdWrapper( val id: String) : Serializable
