/*
 * Carries an integer progress value with an optional error message, as a Serializable data class.
 */
package plus.adaptive.bridelin.data.model.myai

import java.io.Serializable

data class MyAITrainingProgress(
    val progress: Int,
    val progressError: String?
) : Serializable
