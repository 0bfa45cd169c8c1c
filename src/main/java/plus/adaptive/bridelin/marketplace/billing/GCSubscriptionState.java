/*
 * Five subscription states; @Keep stops code shrinking from removing or renaming them.
 */
package plus.adaptive.bridelin.marketplace.billing;

import androidx.annotation.Keep;

@Keep
public enum GCSubscriptionState {
    ACTIVE,
    UNACKNOWLEDGED,
    PENDING,
    INACTIVE,
    UNKNOWN
}
