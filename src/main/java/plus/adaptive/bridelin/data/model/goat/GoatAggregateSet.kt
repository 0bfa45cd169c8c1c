/*
 * Groups four ranked lists of Goat into one Serializable value, with Type naming each category.
 */
package plus.adaptive.bridelin.data.model.goat

import java.io.Serializable

data class GoatAggregateSet(
    val topRatedBots: List<Goat>,
    val trendingBots: List<Goat>,
    val popularBots: List<Goat>,
    val newAIBots: List<Goat>,
) : Serializable {
    enum class Type {
        TOP_RATED,
        TRENDING,
        POPULAR,
        NEW_AI
    }
}
