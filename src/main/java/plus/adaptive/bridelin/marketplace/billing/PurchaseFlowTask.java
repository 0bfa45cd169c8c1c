/*
 * Starts a purchase for one subscription plan and runs the billing client's launch steps inline.
 * invoke reads the plan's PlanPayload, which holds a ProductDetails and a chosen offer, and turns
 * it into single-product BillingFlowParams. Input errors throw before the client is used. After
 * that, each refused capability, bad response or exception is logged through BillingEventLogger
 * and handed to client.zzm as a BillingResult. On success, a buy-intent Bundle is requested
 * through BillingClientImpl.zzD, the thread waits for it, and ProxyBillingActivity is started with
 * the PendingIntent it holds.
 */
package plus.adaptive.bridelin.marketplace.billing;

import billing.BillingEventLogger;
import billing.BuyIntentCallable;
import billing.BuyIntentExtraParamsCallable;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.zzcj;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzco;

import app.billing.PurchaseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Extends Lambda with arity zero and implements Function0, so Kotlin code can call it as a
 * no-argument function. Each call to invoke runs one full purchase attempt using the four fields
 * set in the constructor.
 */
public final class PurchaseFlowTask extends Lambda implements Function0 {
   /**
    * Supplies billingClient, the BillingClientImpl whose readiness, feature flags, Handler and
    * result sink (zzm) the launch uses.
    */
   public final MarketplaceBilling billing;
   /**
    * Reads the proxy-package extras from this activity's intent, and starts ProxyBillingActivity
    * from it.
    */
   public final Activity activity;
   /**
    * Its getPayload() must return a MarketplaceBilling.PlanPayload, because invoke casts it
    * without a check.
    */
   public final GCSubscriptionPlan plan;
   /**
    * May be null. invoke calls onSuccess only when it is set.
    */
   public final PurchaseCallback callback;

   /**
    * Accepts a FragmentActivity but stores it as a plain Activity, because only getIntent and
    * startActivity are used on it.
    */
   public PurchaseFlowTask(MarketplaceBilling billing, FragmentActivity activity, GCSubscriptionPlan plan, PurchaseCallback callback) {
      // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
      super(0);
      this.billing = billing;
      this.activity = activity;
      this.plan = plan;
      this.callback = callback;
   }

   // Builds the billing flow params for the plan's product and offer, then launches the purchase flow.
   @Override
   public final Object invoke() {
      // Throws ClassCastException when the plan carries any other payload type, and
      // NullPointerException at the field reads below when the payload is null.
      MarketplaceBilling.PlanPayload payload = (MarketplaceBilling.PlanPayload) this.plan.getPayload();
      MarketplaceBilling marketplaceBilling = this.billing;
      // Calling getClass here throws NullPointerException at once if billing is null, before any
      // params are built.
      marketplaceBilling.getClass();
      BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
      ProductDetails productDetails = payload.productDetails;
      // zza holds the ProductDetails that the checks and product fields below read as
      // firstParams.zza and details.zzc/zzd.
      paramsBuilder.zza = productDetails;
      // For a product with a one-time offer, zzb first gets that offer's zzd. The chained
      // assignment below always replaces it with the chosen offer's zzc.
      if (productDetails.getOneTimePurchaseOfferDetails() != null) {
         productDetails.getOneTimePurchaseOfferDetails().getClass();
         paramsBuilder.zzb = productDetails.getOneTimePurchaseOfferDetails().zzd;
      }

      // The same value goes into both zzb and offerToken. The read throws NullPointerException if
      // the payload has no offerDetails.
      String offerToken = paramsBuilder.zzb = payload.offerDetails.zzc;
      // ProductDetailsParams needs both a product and an offer token. Either one being null stops
      // the purchase with an exception instead of a BillingResult.
      if (paramsBuilder.zza == null) {
         throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
      }
      if (offerToken == null) {
         throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
      }

      // The list always holds exactly one ProductDetailsParams, so the emptiness test passes and
      // the loops below compare the product only with itself.
      List productList = CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
      ArrayList productParamsList = new ArrayList<>(productList);
      boolean hasProducts = !productParamsList.isEmpty();
      if (!hasProducts) {
         throw new IllegalArgumentException("Details of the products must be provided.");
      }

      // The first product sets the reference type and package name that every later entry is
      // checked against.
      BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) productParamsList.get(0);
      for (int index = 0; index < productParamsList.size(); index++) {
         BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParamsList.get(index);
         if (params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
         }

         // Products after the first must match the first's product type unless they are
         // "play_pass_subs". For example, "subs" then "inapp" throws, while "subs" then
         // "play_pass_subs" passes.
         if (index != 0) {
            ProductDetails details = params.zza();
            if (!details.getProductType().equals(firstParams.zza().getProductType()) && !details.getProductType().equals("play_pass_subs")) {
               throw new IllegalArgumentException("All products should have same ProductType.");
            }
         }
      }

      // optString returns an empty string for a missing key, so two products without a packageName
      // count as equal here.
      String packageName = firstParams.zza().zzb.optString("packageName");
      for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) productParamsList) {
         // The package check is skipped whenever the first product or the current one is
         // "play_pass_subs".
         if (!firstParams.zza.zzd.equals("play_pass_subs") && !params.zza.zzd.equals("play_pass_subs") && !packageName.equals(params.zza.zzb.optString("packageName"))) {
            throw new IllegalArgumentException("All products must have the same package name.");
         }
      }

      BillingFlowParams flowParams = new BillingFlowParams();
      // True only when the first product's JSON has a non-empty packageName. This flag alone is
      // enough to make hasExtraParams true later.
      flowParams.zza = hasProducts && !((BillingFlowParams.ProductDetailsParams) productParamsList.get(0)).zza().zzb.optString("packageName").isEmpty();
      flowParams.zzb = null;
      flowParams.zzc = null;
      // Both tests are on null, and TextUtils.isEmpty(null) is true, so hasOldPurchase is 0,
      // hasExternalTransactionId is false and the exclusive-choice check cannot throw.
      int hasOldPurchase = TextUtils.isEmpty((CharSequence)null) && TextUtils.isEmpty((CharSequence)null) ? 0 : 1;
      boolean hasExternalTransactionId = !TextUtils.isEmpty((CharSequence)null);
      if (hasOldPurchase != 0 && hasExternalTransactionId) {
         throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
      }

      // The update params carry no old purchase token, no original external transaction id and
      // proration mode 0, so none of the matching bundle keys are written.
      BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
      updateParams.zza = null;
      updateParams.zzc = 0;
      updateParams.zzb = null;
      flowParams.zzd = updateParams;
      // zzf is the SkuDetails list and is left empty, so the ProductDetails path is used
      // throughout. zze holds the product params read by the launch.
      flowParams.zzf = new ArrayList<>();
      flowParams.zzg = false;
      flowParams.zze = zzco.zzk(productParamsList);
      BillingClientImpl client = marketplaceBilling.billingClient;
      // Every failure path hands its result to client.zzm and then leaves this block, so execution
      // always continues at the callback below whether or not the flow was launched.
      launch: {
         // A client that is not ready gets the zzcj.zzm result, and nothing else runs inside the
         // launch block.
         if (!client.isReady()) {
            BillingResult result = zzcj.zzm;
            BillingEventLogger.log(2, 2, result);
            client.zzm(result);
         } else {
            // The SkuDetails entries are copied into a local list. Its size decides the multi-item
            // check and which bundle branch runs.
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.zzf);
            zzco productDetailsParamsList = flowParams.zze;
            Iterator skuIterator = skuDetailsList.iterator();
            // flowParams.zzf is set to an empty list above, so firstSku is null here and productId
            // and productType come from the first ProductDetails.
            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            Iterator productIterator = productDetailsParamsList.iterator();
            // firstProduct is null only if zze is empty. The else branch below dereferences it, so
            // it depends on the one-element list built above.
            BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext()
                  ? productIterator.next() : null);
            String productId;
            String productType;
            if (firstSku != null) {
               productId = firstSku.getSku();
               productType = firstSku.zzb.optString("type");
            } else {
               ProductDetails details = firstProduct.zza;
               productId = details.zzc;
               productType = details.zzd;
            }

            // A "subs" product is refused when the client's zzj flag is off, before any extra params
            // are built.
            if (productType.equals("subs") && !client.zzj) {
               zze.zzl("BillingClient", "Current client doesn't support subscriptions.");
               BillingResult result = zzcj.zzo;
               BillingEventLogger.log(9, 2, result);
               client.zzm(result);
            } else {
               boolean hasExtraParams;
               BillingFlowParams.SubscriptionUpdateParams currentUpdateParams;
               // Extra params count as present if any account, profile, external id, proration,
               // package-name flag or personalization is set. flowParams.zza is true whenever the
               // first product's packageName is non-empty, so a product that carries a packageName
               // forces this path.
               if (flowParams.zzb == null && flowParams.zzc == null && (currentUpdateParams = flowParams.zzd).zzb == null
                     && currentUpdateParams.zzc == 0 && !flowParams.zza && !flowParams.zzg) {
                  hasExtraParams = false;
               } else {
                  hasExtraParams = true;
               }

               // The capability checks run in this order, and the first one that fails sets the
               // only result. With zzf empty, the multi-item check cannot fire, while the
               // non-empty product list always requires client.zzu.
               if (hasExtraParams && !client.zzm) {
                  zze.zzl("BillingClient", "Current client doesn't support extra params for buy intent.");
                  BillingResult result = zzcj.zzi;
                  BillingEventLogger.log(18, 2, result);
                  client.zzm(result);
               } else if (skuDetailsList.size() > 1 && !client.zzt) {
                  zze.zzl("BillingClient", "Current client doesn't support multi-item purchases.");
                  BillingResult result = zzcj.zzt;
                  BillingEventLogger.log(19, 2, result);
                  client.zzm(result);
               } else if (!productDetailsParamsList.isEmpty() && !client.zzu) {
                  zze.zzl("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                  BillingResult result = zzcj.zzv;
                  BillingEventLogger.log(20, 2, result);
                  client.zzm(result);
               } else {
                  // The client's Handler is passed to zzD with the callable and the 5000 ms limit.
                  Handler handler = client.zzd;
                  Future future;
                  // When client.zzm is set, the buy intent is built with an extra-params Bundle.
                  // Otherwise a plain BuyIntentCallable is used with only the product id, type and
                  // the constant 1.
                  if (client.zzm) {
                     // These client and zzB flags are read once, before the bundle is built, and
                     // later decide the pending-purchase and alternative-billing keys.
                     boolean pendingPurchasesSupported = client.zzo;
                     boolean pendingSubscriptionsSupported = client.zzw;
                     boolean pendingPurchasesEnabled = client.zzB.isEnabledForOneTimeProducts();
                     boolean pendingSubscriptionsEnabled = client.zzB.isEnabledForPrepaidPlans();
                     boolean alternativeBillingEnabled = client.zzC;
                     Bundle extraParams = new Bundle();
                     // The library version is the only key written for every request on this path.
                     extraParams.putString("playBillingLibraryVersion", client.zzc);
                     // A proration mode of 0 means none was set and the key is left out. Here it
                     // is always 0 because updateParams.zzc is set to 0.
                     int prorationMode = flowParams.zzd.zzc;
                     if (prorationMode != 0) {
                        extraParams.putInt("prorationMode", prorationMode);
                     }

                     if (!TextUtils.isEmpty(flowParams.zzb)) {
                        extraParams.putString("accountId", flowParams.zzb);
                     }

                     if (!TextUtils.isEmpty(flowParams.zzc)) {
                        extraParams.putString("obfuscatedProfileId", flowParams.zzc);
                     }

                     if (flowParams.zzg) {
                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                     }

                     // Each test on a null literal is always false, so skusToReplace,
                     // oldSkuPurchaseId, paymentsPurchaseParams and, further down, accountName are
                     // never put in the bundle.
                     if (!TextUtils.isEmpty((CharSequence)null)) {
                        extraParams.putStringArrayList("skusToReplace",
                              new ArrayList<>(Arrays.asList(new String[]{null})));
                     }

                     if (!TextUtils.isEmpty(flowParams.zzd.zza)) {
                        extraParams.putString("oldSkuPurchaseToken", flowParams.zzd.zza);
                     }

                     if (!TextUtils.isEmpty((CharSequence)null)) {
                        extraParams.putString("oldSkuPurchaseId", (String)null);
                     }

                     if (!TextUtils.isEmpty(flowParams.zzd.zzb)) {
                        extraParams.putString("originalExternalTransactionId", flowParams.zzd.zzb);
                     }

                     if (!TextUtils.isEmpty((CharSequence)null)) {
                        extraParams.putString("paymentsPurchaseParams", (String)null);
                     }

                     // Pending purchases need both client support and the zzB setting. For
                     // example, zzo true with one-time products disabled leaves the key out.
                     if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                        extraParams.putBoolean("enablePendingPurchases", true);
                     }

                     if (pendingSubscriptionsSupported && pendingSubscriptionsEnabled) {
                        extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                     }

                     if (alternativeBillingEnabled) {
                        extraParams.putBoolean("enableAlternativeBilling", true);
                     }

                     // This SkuDetails branch runs only when zzf has entries. For this plan the
                     // ProductDetails branch in the else part runs instead.
                     if (!skuDetailsList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        boolean hasOfferIdTokens = false;
                        boolean hasOfferIds = false;
                        boolean hasOfferTypes = false;
                        boolean hasSerializedDocids = false;
                        // The offer lists get one entry per SKU even when the value is empty, so
                        // their positions line up with skuDetailsList. A list is added to the
                        // bundle only if at least one entry is non-empty.
                        for (Object item : skuDetailsList) {
                           SkuDetails skuDetails = (SkuDetails) item;
                           JSONObject skuJson = skuDetails.zzb;
                           if (!skuJson.optString("skuDetailsToken").isEmpty()) {
                              skuDetailsTokens.add(skuJson.optString("skuDetailsToken"));
                           }

                           String offerIdToken = skuJson.optString("offerIdToken");
                           // When offerIdToken is missing, the snake-case key offer_id_token is
                           // tried as a fallback.
                           if (offerIdToken.isEmpty()) {
                              offerIdToken = skuJson.optString("offer_id_token");
                           }

                           String offerId = skuJson.optString("offer_id");
                           int offerType = skuJson.optInt("offer_type");
                           String serializedDocid = skuJson.optString("serializedDocid");
                           offerIdTokens.add(offerIdToken);
                           hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                           offerIds.add(offerId);
                           hasOfferIds |= !TextUtils.isEmpty(offerId);
                           offerTypes.add(Integer.valueOf(offerType));
                           // optInt gives 0 for a missing offer_type, so the type list is sent
                           // only when some SKU has a non-zero type. For example, types 0 and 2
                           // send [0, 2].
                           hasOfferTypes |= offerType != 0;
                           hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                           serializedDocids.add(serializedDocid);
                        }

                        if (!skuDetailsTokens.isEmpty()) {
                           extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }

                        if (hasOfferIdTokens) {
                           extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }

                        if (hasOfferIds) {
                           extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }

                        if (hasOfferTypes) {
                           extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }

                        if (hasSerializedDocids) {
                           extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }

                        // SKUs after the first go in additionalSkus and additionalSkuTypes in list
                        // order. The first SKU is sent as productId.
                        if (skuDetailsList.size() > 1) {
                           ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                           ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                           for (int index = 1; index < skuDetailsList.size(); index++) {
                              additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).getSku());
                              additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).getType());
                           }

                           extraParams.putStringArrayList("additionalSkus", additionalSkus);
                           extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                     } else {
                        // The capacity is one less than the product count. It is 0 for the single
                        // product here and would be invalid for an empty list, which this branch
                        // never receives.
                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        for (int index = 0; index < productDetailsParamsList.size(); index++) {
                           BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index);
                           ProductDetails details = params.zza;
                           if (!details.zzh.isEmpty()) {
                              skuDetailsTokens.add(details.zzh);
                           }

                           // Offer tokens are added for every product, so SKU_OFFER_ID_TOKEN_LIST
                           // is always written on this branch. Docids and skuDetailsTokens are
                           // added only when non-empty, so those lists can be shorter than the
                           // product list.
                           offerIdTokens.add(params.zzb);
                           String serializedDocid = details.zzi;
                           if (!TextUtils.isEmpty(serializedDocid)) {
                              serializedDocids.add(serializedDocid);
                           }

                           // Only products after index 0 become additional SKUs. With one product,
                           // both additional lists stay empty and are left out of the bundle.
                           if (index > 0) {
                              additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index)).zza().getProductId());
                              additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index)).zza().getProductType());
                           }
                        }

                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                           extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }

                        if (!serializedDocids.isEmpty()) {
                           extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }

                        if (!additionalSkus.isEmpty()) {
                           extraParams.putStringArrayList("additionalSkus", additionalSkus);
                           extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                     }

                     // Runs only after the bundle is fully built. Any path that put
                     // SKU_OFFER_ID_TOKEN_LIST, which the ProductDetails branch always does, needs
                     // client.zzr or the launch stops here.
                     if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.zzr) {
                        BillingResult result = zzcj.zzu;
                        BillingEventLogger.log(21, 2, result);
                        client.zzm(result);
                        break launch;
                     }

                     boolean hasSkuPackageName;
                     // skuPackageName comes from the first SKU if it has one, and otherwise from
                     // the first product. hasSkuPackageName records whether either was found, for
                     // the version choice below.
                     if (firstSku != null && !TextUtils.isEmpty(firstSku.zzb.optString("packageName"))) {
                        extraParams.putString("skuPackageName", firstSku.zzb.optString("packageName"));
                        hasSkuPackageName = true;
                     } else if (firstProduct != null && !TextUtils.isEmpty(firstProduct.zza.zzb.optString("packageName"))) {
                        extraParams.putString("skuPackageName", firstProduct.zza.zzb.optString("packageName"));
                        hasSkuPackageName = true;
                     } else {
                        hasSkuPackageName = false;
                     }

                     if (!TextUtils.isEmpty((CharSequence)null)) {
                        extraParams.putString("accountName", (String)null);
                     }

                     // A null activity intent is only logged and the launch continues. A non-empty
                     // PROXY_PACKAGE extra is passed on together with that package's installed
                     // versionName.
                     Intent activityIntent = this.activity.getIntent();
                     if (activityIntent == null) {
                        zze.zzl("BillingClient", "Activity's intent is null.");
                     } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                        extraParams.putString("proxyPackage", proxyPackage);
                        try {
                           extraParams.putString("proxyPackageVersion",
                                 client.zzf.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                           extraParams.putString("proxyPackageVersion", "package not found");
                        }
                     }

                     // The version depends on the most capable feature in use. ProductDetails
                     // support with a non-empty list gives 17. Otherwise, the zzs flag with a
                     // package name gives 15, the zzo flag alone gives 9, and anything else gives 6.
                     int apiVersion;
                     if (client.zzu && !productDetailsParamsList.isEmpty()) {
                        apiVersion = 17;
                     } else if (client.zzs && hasSkuPackageName) {
                        apiVersion = 15;
                     } else if (client.zzo) {
                        apiVersion = 9;
                     } else {
                        apiVersion = 6;
                     }

                     // The chosen version, product id and type, flow params and finished bundle
                     // are all passed to the callable that asks for the buy intent.
                     BuyIntentExtraParamsCallable buyIntentCallable = new BuyIntentExtraParamsCallable(client, apiVersion, productId, productType, flowParams, extraParams);
                     // The buy intent is requested off this thread through BillingClientImpl.zzD with a 5000 ms
                     // limit. The get below waits with the same limit.
                     future = BillingClientImpl.zzD(client, buyIntentCallable, 5000L, null, handler);
                  } else {
                     future = BillingClientImpl.zzD(client, new BuyIntentCallable(client, productId, productType, 1), 5000L, null, handler);
                  }

                  try {
                     // Blocks this thread for up to 5000 ms. A timeout or cancellation maps to
                     // zzcj.zzn, and any other exception maps to zzcj.zzm.
                     Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                     // zze reads the response code and debug message from the returned bundle. Any
                     // non-zero code ends the launch with a result built from those two values.
                     int responseCode = zze.zzb(buyIntentBundle, "BillingClient");
                     String debugMessage = zze.zzh(buyIntentBundle, "BillingClient");
                     if (responseCode != 0) {
                        zze.zzl("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        BillingResult result = new BillingResult();
                        result.zza = responseCode;
                        result.zzb = debugMessage;
                        BillingEventLogger.log(3, 2, result);
                        client.zzm(result);
                        break launch;
                     }

                     // The PendingIntent under BUY_INTENT in the response is forwarded under the
                     // same key to ProxyBillingActivity, which is started from this activity.
                     Intent proxyIntent = new Intent(this.activity, ProxyBillingActivity.class);
                     proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                     this.activity.startActivity(proxyIntent);
                  } catch (TimeoutException | CancellationException e) {
                     zze.zzm("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                     BillingResult result = zzcj.zzn;
                     BillingEventLogger.log(4, 2, result);
                     client.zzm(result);
                     break launch;
                  } catch (Exception e) {
                     zze.zzm("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                     BillingResult result = zzcj.zzm;
                     BillingEventLogger.log(5, 2, result);
                     client.zzm(result);
                     break launch;
                  }

                  BillingResult okResult = zzcj.zzl;
               }
            }
         }
      }

      // onSuccess is called only when a callback was given. A null callback is skipped without
      // error.
      PurchaseCallback purchaseCallback = this.callback;
      if (purchaseCallback != null) {
         purchaseCallback.onSuccess();
      }

      // Function0.invoke must return an object, so Unit.INSTANCE is returned for Kotlin callers
      // that expect Unit.
      return Unit.INSTANCE;
   }
}
