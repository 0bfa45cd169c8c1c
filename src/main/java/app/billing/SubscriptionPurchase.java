package app.billing;

import a9.o_2;

import ha.Intrinsics;

import java.io.Serializable;

import plus.adaptive.bridelin.data.model.AppMarketplace;

/**
 * Purchase record for one subscription; the product id is always "boost_2".
 */
public final class SubscriptionPurchase implements Serializable {
    public final String subscriptionId;
    public final String productId;
    public final String purchaseToken;
    public final AppMarketplace marketplace;

    public SubscriptionPurchase(String subscriptionId, String purchaseToken, AppMarketplace marketplace) {
        Intrinsics.f(marketplace, "marketplace");
        this.subscriptionId = subscriptionId;
        this.productId = "boost_2";
        this.purchaseToken = purchaseToken;
        this.marketplace = marketplace;
    }

    /**
     * Mixes fields in the same order equals compares them, with factor 31, so equal objects hash
     * alike.
     */
    @Override
    public final int hashCode() {
        // subscriptionId.hashCode() throws on null, while equals accepts null ids, so it must be
        // set before hashing.
        return this.marketplace.hashCode() + o_2.a(this.purchaseToken, o_2.a(this.productId, this.subscriptionId.hashCode() * 31, 31), 31);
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
        if (!Intrinsics.a(this.subscriptionId, subscriptionPurchase.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.a(this.productId, subscriptionPurchase.productId)) {
            return false;
        }
        // Marketplace values are compared by identity, which is enough for enum constants.
        return Intrinsics.a(this.purchaseToken, subscriptionPurchase.purchaseToken) && this.marketplace == subscriptionPurchase.marketplace;
    }

}
