/*
 * Holds two nullable flags, one for monthly and one for weekly.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class SubscriptionOptionsRemoteConfig(
    val monthly: Boolean?,
    val weekly: Boolean?
) : Serializable
