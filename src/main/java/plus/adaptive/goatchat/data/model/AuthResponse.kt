/*
 * Holds a token string together with a User, both non-null.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class AuthResponse(
    val token: String,
    val user: User
) : Serializable
