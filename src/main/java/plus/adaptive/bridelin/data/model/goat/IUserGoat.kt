/*
 * Adds nullable visibility and social links to IGoat, so check both before use. The nested link
 * and file types are Serializable on their own, and a link's type is nullable, so a link may carry
 * no type.
 */
package plus.adaptive.bridelin.data.model.goat

import java.io.Serializable

/**
 * A user-owned goat with visibility and social links on top of IGoat.
 */
interface IUserGoat : IGoat {

    interface ISocialMediaLink : Serializable {

        val link: String

        val type: Type?

        enum class Type {
            INSTAGRAM,
            LINKEDIN,
            WEB,
            BLOG
        }
    }

    interface IFile : Serializable {

        val name: String?

        val sourceUrl: String
    }

    /**
     * Boxed Boolean, so a null value is possible and unboxing it throws.
     */
    val isPublic: Boolean?

    val socialMediaLinks: List<ISocialMediaLink>?
}
