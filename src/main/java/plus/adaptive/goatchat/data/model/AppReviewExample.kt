/*
 * Holds one Review, made of an id and optional text.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class AppReviewExample(
    val review: Review
) : Serializable {

    data class Review(
        val id: String,
        val text: String?
    ) : Serializable
}
