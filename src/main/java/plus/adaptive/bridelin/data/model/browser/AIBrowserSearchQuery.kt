/*
 * Gson request body that sends the text under the key search.
 */
package plus.adaptive.bridelin.data.model.browser

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIBrowserSearchQuery(
    @SerializedName("search")
    val text: String
) : Serializable
