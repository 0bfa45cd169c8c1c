/*
 * Wraps a single non-null email string in a serializable object.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class EmailWrapper(
    val email: String
) : Serializable
