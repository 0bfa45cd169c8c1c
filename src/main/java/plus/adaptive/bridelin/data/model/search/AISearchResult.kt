package plus.adaptive.bridelin.data.model.search

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "result" maps to items via @SerializedName; items is null when that key is
 * absent.
 */
data class AISearchResult(
    val id: String,
    @SerializedName("result")
    val items: List<Item>?
): Serializable {

    data class Item(
        val thumbUrl: String?,
        val title: String?,
        val subtitle: String?,
        val footer: String,
        val actionUrl: String,
        val faviconUrl: String?,
        val tags: List<String>?
    ): Serializable

}
