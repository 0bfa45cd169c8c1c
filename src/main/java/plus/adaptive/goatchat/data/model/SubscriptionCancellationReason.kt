/*
 * Serializable wrapper holding a single reason string for a subscription cancellation.
 */
package plus.adaptive.goatchat.data.model

import java.io.Serializable

data class SubscriptionCancellationReason(val reason: String): Serializable
