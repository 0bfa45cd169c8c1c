/*
 * Holds an optional list of interest ids, which Gson maps to the JSON key "categoryIds".
 */
package plus.adaptive.goatchat.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewUser(
    @SerializedName("categoryIds") val interestIds: List<String>? = null
) : Serializable
