/*
 * Serializable value holding a purchase's subscription id, purchase token and marketplace, with
 * the product id always set to "boost_2". Equality and hashing use all four fields.
 */
package app.billing;

import java.io.Serializable;

import plus.adaptive.bridelin.data.model.AppMarketplace;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPurchase implements Serializable {
    public final String subscriptionId;
    public final String productId;
    public final String purchaseToken;
    public final AppMarketplace marketplace;

    public SubscriptionPurchase(String subscriptionId, String purchaseToken, AppMarketplace marketplace) {
        // Only marketplace is null-checked; hashCode dereferences subscriptionId and
        // purchaseToken, so both must be non-null for hashing.
        Intrinsics.checkNotNullParameter(marketplace, "marketplace");
        this.subscriptionId = subscriptionId;
        // Not a constructor parameter, so every instance carries the same product id.
        this.productId = "boost_2";
        this.purchaseToken = purchaseToken;
        this.marketplace = marketplace;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((subscriptionId*31 + productId)*31 + purchaseToken)*31 +
        // marketplace.
        return this.marketplace.hashCode() + ((this.subscriptionId.hashCode() * 31 + this.productId.hashCode()) * 31 + this.purchaseToken.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "GCSubscriptionPurchase(subscriptionId=" + this.subscriptionId + ", productId=" + this.productId + ", purchaseToken=" + this.purchaseToken + ", marketplace=" + this.marketplace + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPurchase)) {
            return false;
        }
        SubscriptionPurchase subscriptionPurchase = (SubscriptionPurchase) obj;
        if (!Intrinsics.areEqual(this.subscriptionId, subscriptionPurchase.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productId, subscriptionPurchase.productId)) {
            return false;
        }
        // Marketplace is compared by reference, unlike the string fields, which are compared with
        // areEqual.
        return Intrinsics.areEqual(this.purchaseToken, subscriptionPurchase.purchaseToken) && this.marketplace == subscriptionPurchase.marketplace;
    }

}
