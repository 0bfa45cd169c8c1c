/*
 * Pairs a page's source URL with its page type as one serializable value.
 */
package plus.adaptive.bridelin.data.model.browser

import java.io.Serializable

data class WebPageMeta(val sourceUrl: String, val sourceType: WebPageType): Serializable
