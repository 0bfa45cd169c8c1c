/*
 * Carries a user id plus optional OS, Device and untyped abSettings values.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable
import plus.adaptive.bridelin.core.data.model.Device

data class AuthCredentials(
    val userId: String,
    val osName: String?,
    val osVersion: String?,
    val abSettings: Any?,
    val userDevice: Device?
) : Serializable
