/*
 * Wraps a typed payload together with a numeric code and an optional message.
 */
package plus.adaptive.goatchat.core.data.response

data class BaseResponse<T>(
    val code: Int,
    val data: T,
    val message: String?
)
