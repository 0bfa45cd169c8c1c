/*
 * Carries the id returned for a parsed web page, as a serializable value.
 */
package plus.adaptive.bridelin.data.model.browser

import java.io.Serializable

data class WebPageParseResponse(val id:String):Serializable
