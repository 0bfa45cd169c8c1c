/*
 * An immutable, Serializable record of a user's account fields. As a data class it gets equals,
 * hashCode, copy and componentN over all fourteen properties. @JvmOverloads adds a Java
 * constructor without goats, which then defaults to null.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable
import plus.adaptive.bridelin.data.model.goat.UserGoat

/**
 * The signed-in user, as `GET me` and `POST auth` return it and as the User table keeps it (all
 * but goats, which go to the UserGoat table).
 */
data class User @JvmOverloads constructor(
    val id: String,
    val createdAt: String,
    val updatedAt: String,
    val externalId: String,
    val free25Received: Boolean,
    val sentMessagesCount: Int,
    val freeMessagesMaxCount: Int,
    val allowFreeMessages: Boolean?,
    val hasUsedAnyPromo: Boolean?,
    val promo: Promo?,
    val email: String?,
    val isVerified: Boolean?,
    val interests: List<Interest>?,
    val goats: List<UserGoat>? = null
) : Serializable {

    /**
     * Serializable, so a User that holds one can still be serialized.
     */
    data class Promo(
        val code: String
    ) : Serializable

    data class Interest(
        val categoryId: String
    ) : Serializable
}
