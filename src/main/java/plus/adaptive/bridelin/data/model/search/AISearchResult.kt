package plus.adaptive.bridelin.data.model.search

import h9.b_2

import java.io.Serializable

/**
 * The JSON key "result" maps to items via the b_2 annotation; items is null when that key is
 * absent.
 */
data class AISearchResult(
    val id: String,
    @b_2("result")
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
    )

}
