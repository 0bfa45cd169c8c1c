/*
 * Runs a SKU details query against the Play Billing service and hands the outcome to a callback.
 * The SKU list is cut into batches of at most 20, each batch is sent as one service request, and
 * every returned JSON string is parsed into a SkuDetails and collected. Full success gives code 0,
 * an empty message and all parsed details. The first failing batch ends the loop, and the callback
 * gets its code and message with a null list, or with the details from earlier batches when the
 * service answered with a code but no list. call returns null, so results arrive only through the
 * callback.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsTask implements Callable {

    public final BillingClientImpl billingClient;
    public final String skuType;
    /**
     * Elements are SkuItem objects; only their sku strings are sent to the service.
     */
    public final List skuList;
    public final SkuDetailsResponseCallback listener;

    public SkuDetailsTask(BillingClientImpl billingClient, String skuType, ArrayList skuList, SkuDetailsResponseCallback responseCallback) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.skuList = skuList;
        this.listener = responseCallback;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.billingClient;
        String skuType = this.skuType;
        List skuList = this.skuList;
        SkuDetailsResponseCallback listener = this.listener;
        // Dereferences the client, so a null client fails with a NullPointerException before any
        // request is built.
        billingClient.getClass();
        ArrayList arrayList = new ArrayList();
        int size = skuList.size();
        int i2 = 0;
        int i6;
        String str2;
        // items are queried in batches of 20
        while (true) {
            // Reaching the end means every batch succeeded, so the result is code 0 with an empty
            // message; an empty skuList lands here at once and reports an empty list.
            if (i2 >= size) {
                str2 = "";
                i6 = 0;
                break;
            }
            // Example: with 45 SKUs the batches cover indices 0–19, 20–39 and 40–44, because min
            // clamps the last end to size; i4 becomes the next start only after a batch succeeds.
            int i4 = i2 + 20;
            int min = i4 > size ? size : i4;
            ArrayList arrayList2 = new ArrayList(skuList.subList(i2, min));
            ArrayList<String> arrayList3 = new ArrayList<>();
            int size2 = arrayList2.size();
            int i5 = 0;
            while (i5 < size2) {
                arrayList3.add(((SkuItem)arrayList2.get(i5)).sku);
                i5++;
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", arrayList3);
            bundle.putString("playBillingLibraryVersion", billingClient.zzc);
            request: {
                Bundle t;
                try {
                    // When zzp is set, the request goes through zzl with an extra-parameters
                    // bundle; otherwise the older zzk call gets the item bundle alone.
                    if (billingClient.zzp) {
                        zzan service = billingClient.zzh;
                        String packageName = billingClient.zzf.getPackageName();
                        int apiVersion = billingClient.zzl;
                        boolean pendingPurchases = billingClient.zzB.isEnabledForOneTimeProducts();
                        int subscriptionPending = billingClient.zzaM() ? 1 : 0;
                        String version = billingClient.zzc;
                        Bundle extraParams = new Bundle();
                        // The extra bundle grows with zzl: the library version and the
                        // pending-purchases flag need 9 or more, and the offer lists need 14 or
                        // more.
                        if (apiVersion >= 9) {
                            extraParams.putString("playBillingLibraryVersion", version);
                        }
                        if (apiVersion >= 9 && pendingPurchases) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        if (subscriptionPending != 0) {
                            extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        if (apiVersion >= 14) {
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList defaultValues = new ArrayList();
                            int count = arrayList2.size();
                            boolean hasOfferIdTokens = false;
                            boolean hasOfferIds = false;
                            // per-item offer values are always empty here
                            for (int i8 = 0; i8 < count; i8++) {
                                SkuItem item = (SkuItem)arrayList2.get(i8);
                                offerIdTokens.add(null);
                                hasOfferIdTokens |= !TextUtils.isEmpty(null);
                                offerIds.add(null);
                                hasOfferIds |= !TextUtils.isEmpty(null);
                                defaultValues.add(Integer.valueOf(0));
                            }
                            if (hasOfferIdTokens) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferIds) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                        }
                        t = service.zzl(10, packageName, skuType, bundle, extraParams);
                    } else {
                        t = billingClient.zzh.zzk(3, billingClient.zzf.getPackageName(), skuType, bundle);
                    }
                } catch (Exception e2) {
                    zze.zzm("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e2);
                    i6 = -1;
                    str2 = "Service connection is disconnected.";
                    break request;
                }
                // Breaking out of this block, on a null bundle or a null DETAILS_LIST value, gives
                // code 4 and a null list. Breaking out of decodeFailed gives code 6 and leaves the
                // loop directly with whatever arrayList then holds.
                unavailable: {
                    if (t != null) {
                        decodeFailed: {
                            if (t.containsKey("DETAILS_LIST")) {
                                ArrayList<String> stringArrayList = t.getStringArrayList("DETAILS_LIST");
                                // The key is present but its value is null, which is reported as
                                // unavailable rather than as an empty batch.
                                if (stringArrayList == null) {
                                    zze.zzl("BillingClient", "querySkuDetailsAsync got null response list");
                                    break unavailable;
                                }
                                for (int i7 = 0; i7 < stringArrayList.size(); i7++) {
                                    String str3 = stringArrayList.get(i7);
                                    SkuDetails b;
                                    try {
                                        b = new SkuDetails(str3);
                                    } catch (JSONException e) {
                                        zze.zzm("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
                                        str2 = "Error trying to decode SkuDetails.";
                                        // One bad entry voids the whole result, including earlier
                                        // batches, and the decodeFailed exit sets code 6.
                                        arrayList = null;
                                        break decodeFailed;
                                    }
                                    zze.zzk("BillingClient", "Got sku details: ".concat(b.toString()));
                                    arrayList.add(b);
                                }
                                // The start moves to the next batch only after every entry of this
                                // one has parsed.
                                i2 = i4;
                                continue;
                            }
                            // Without DETAILS_LIST, the bundle is read for its response code and
                            // debug message. A non-zero code is passed on as given and ends the
                            // loop with arrayList still holding the details of earlier batches.
                            i6 = zze.zzb(t, "BillingClient");
                            str2 = zze.zzh(t, "BillingClient");
                            if (i6 != 0) {
                                zze.zzl("BillingClient", "getSkuDetails() failed. Response code: " + i6);
                                break;
                            }
                            // A zero code with no list is still treated as an error: it falls
                            // through to code 6 and keeps the bundle's message.
                            zze.zzl("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
                        }
                        i6 = 6;
                        break;
                    }
                    zze.zzl("BillingClient", "querySkuDetailsAsync got null sku details list");
                }
                str2 = "Item is unavailable for purchase.";
                i6 = 4;
            }
            arrayList = null;
            break;
        }
        // Every exit from the loop has set i6 and str2, so this result always carries the outcome
        // of the last step taken.
        BillingResult aVar2 = BillingResult.newBuilder().setResponseCode(i6).setDebugMessage(str2).build();
        // The callback runs on the thread that executes call(), once per call.
        listener.onDetailsResponse(aVar2, arrayList);
        return null;
    }
}
