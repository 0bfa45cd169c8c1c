/*
 * Builds and runs a subscription paywall dialog with weekly, monthly and yearly plan cards, a
 * perks list, legal links and a pay button. The chosen period is held in selectedPeriod. Card taps
 * write to it, and its observer redraws the selection frame, fonts, badge, perks and the payment
 * line. Plans and purchase status come from a SubscriptionViewModel taken from the activity's
 * ViewModelStore. Its subscriptions LiveData fills the prices, and its status LiveData either
 * closes the dialog or re-enables the pay button. The view binding exists only from onCreateView
 * to onDestroyView, and every observer is registered against the view lifecycle owner, so LiveData
 * delivers to it only while the view lifecycle is at least started.
 */
package app.paywall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.DefaultPaywallBinding;
import decorations.SpacingItemDecoration;
import app.dialogs.KeyboardAwareDialogFragment;
import app.billing.PurchaseCallback;
import app.text.ClickBinder;
import app.text.ToastHelper;
import images.ImageLoader;
import app.feed.post.RemoteConfigManager;
import app.ui.span.CustomTypefaceSpan;
import app.billing2.SubscriptionViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import plus.adaptive.goatchat.core.ui.view.GCBoostPaywallButton;
import plus.adaptive.goatchat.data.model.SubscriptionOptionsRemoteConfig;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;

/**
 * Lifecycle order matters here: onCreate resolves the shared view model and starts it with the
 * host activity, onCreateView builds the binding and registers the observers, and onDestroyView
 * drops the binding. The dialog is not cancelable, so it closes only through dismiss(): the close
 * button, an OK billing status, or a caller.
 */
public final class GCSubscriptionPaywallDialog extends KeyboardAwareDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run outside that window,
     * such as the purchase callback and bindBillingNote, reads it and returns or skips work when
     * it is null.
     */
    public DefaultPaywallBinding binding;

    /**
     * Set by the caller; onDismiss calls it after the fragment's own dismissal handling. When it
     * is left null, nobody is told.
     */
    public DismissListener dismissListener;
    
    /**
     * Resolved on first getValue() and then cached. Mode NONE adds no locking, so the first access
     * must come from a single thread; here that is the main thread in onCreate. Because it is
     * resolved from the activity's ViewModelStore, the same instance is shared with the activity
     * and outlives this dialog.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
            // Koin resolves SubscriptionViewModel against the activity's ViewModelStore. It uses
            // the fragment's default creation extras and Koin scope, with no qualifier or
            // parameters. requireActivity() throws if the fragment is not attached, so the first
            // access must come after attachment.
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, GCSubscriptionPaywallDialog.this.requireActivity().getViewModelStore(), null, GCSubscriptionPaywallDialog.this.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(GCSubscriptionPaywallDialog.this), null);
        }
    });



    /**
     * Starts at YEARLY, so the first time the view lifecycle starts, the registered observer
     * receives YEARLY and draws the yearly card as selected. setValue on the main thread notifies
     * observers even when the same period is set again.
     */
    public final MutableLiveData<GCSubscriptionPlan.SubscriptionPeriod> selectedPeriod =
            new MutableLiveData<>(GCSubscriptionPlan.SubscriptionPeriod.YEARLY);

    /**
     * Forwards each period change to onPeriodSelected, which also rebuilds the payment line.
     */
    public final Observer<GCSubscriptionPlan.SubscriptionPeriod> selectedPeriodObserver = this::onPeriodSelected;

    /**
     * Forwards each subscriptions list from the billing controller to onPlansLoaded.
     */
    @SuppressLint("SetTextI18n")
    public final Observer<List<GCSubscriptionPlan>> subtitleObserver = this::onPlansLoaded;

    /**
     * Handles purchase results. Any outcome other than the kotlin.Result.Failure case closes the dialog. That
     * case re-enables the pay button, which the pay click disabled, so the user can try again.
     */
    public final Observer<BillingResult> loadingObserver = new Observer<BillingResult>() {
        @Override
        public void onChanged(BillingResult result) {
            // The outer instance is captured once, so both branches act on the same dialog.
            GCSubscriptionPaywallDialog dialog = GCSubscriptionPaywallDialog.this;
            // The purchase result is the store's last billing result (the billing layer keeps no
            // separate purchase-result event): OK closes the dialog, anything else re-enables the
            // pay button.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // dismiss() also ends in onDismiss, which notifies dismissListener.
                dialog.dismiss();
            } else {
                DefaultPaywallBinding binding = dialog.binding;
                // Throws if the binding is gone. The observer is tied to the view lifecycle owner,
                // so it normally runs only while the binding is set.
                Intrinsics.checkNotNull(binding);
                // Undoes the setEnabled(false) done by the pay click, so a failed or cancelled
                // attempt can be retried.
                binding.btnPay.setEnabled(true);
            }
        }
    };

    /**
     * Runs before the view exists, so the billing work starts while the layout is still being
     * inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog is created, for the style and theme to
        // take effect.
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_GCSubscriptionPaywall);
        // Blocks back-press and outside-touch dismissal, so the user can leave only through the
        // close button or a completed purchase.
        setCancelable(false);
        final FragmentActivity activity = getActivity();
        // getActivity() can be null if the fragment is detached. In that case the view model is
        // not started here, and the plan list stays whatever the view model already holds.
        if (activity != null) {
            // Connects to the store and loads the plans and purchases.
            getViewModel().startPurchase(activity);
        }
    }

    /**
     * Looks up every required child by id, one nested check per view. The first missing view stops
     * the chain and falls through to the throw at the end, naming that id. Only once all views are
     * found does it build the binding and wire the listeners and observers, then return the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The root must be a ConstraintLayout, since it is cast to one below.
        View rootView = inflater.inflate(plus.adaptive.goatchat.R.layout.dialog_fragment_g_c_subscription_paywall_default, container, false);

        // viewId is updated before each lookup, so when a lookup fails it still holds the id that
        // failed, and the exception message names it.
        int viewId = plus.adaptive.goatchat.R.id.btn_pay;
        // findChildViewById searches rootView's descendants and returns null instead of throwing,
        // which is what lets each nested check detect a missing view.
        GCBoostPaywallButton btnPay = (GCBoostPaywallButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
        if (btnPay != null) {
            viewId = plus.adaptive.goatchat.R.id.cl_app_bar;
            ConstraintLayout clAppBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
            if (clAppBar != null) {
                viewId = plus.adaptive.goatchat.R.id.cl_subscription_plan;
                ConstraintLayout clSubscriptionPlan = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (clSubscriptionPlan != null) {
                    viewId = plus.adaptive.goatchat.R.id.cv_monthly_payment;
                    CardView cvMonthlyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (cvMonthlyPayment != null) {
                        viewId = plus.adaptive.goatchat.R.id.cv_weekly_payment;
                        CardView cvWeeklyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (cvWeeklyPayment != null) {
                            viewId = plus.adaptive.goatchat.R.id.cv_yearly_payment;
                            CardView cvYearlyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (cvYearlyPayment != null) {
                                viewId = plus.adaptive.goatchat.R.id.iv_app_bar;
                                // ivAppBar, ivBoostBadge, nestedScrollView, tvAppBar and
                                // tvYearlyMostPopular must exist for the chain to pass, but they
                                // are not passed into DefaultPaywallBinding.
                                ImageView ivAppBar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (ivAppBar != null) {
                                    viewId = plus.adaptive.goatchat.R.id.iv_boost_badge;
                                    ImageView ivBoostBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (ivBoostBadge != null) {
                                        viewId = plus.adaptive.goatchat.R.id.iv_btn_close;
                                        ImageView ivBtnClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                        if (ivBtnClose != null) {
                                            viewId = plus.adaptive.goatchat.R.id.nested_scroll_view;
                                            NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                            if (nestedScrollView != null) {
                                                viewId = plus.adaptive.goatchat.R.id.rv_perks;
                                                RecyclerView rvPerks = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                if (rvPerks != null) {
                                                    viewId = plus.adaptive.goatchat.R.id.tv_app_bar;
                                                    TextView tvAppBar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvAppBar != null) {
                                                        viewId = plus.adaptive.goatchat.R.id.tv_auto_renewal_terms;
                                                        TextView tvAutoRenewalTerms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tvAutoRenewalTerms != null) {
                                                            viewId = plus.adaptive.goatchat.R.id.tv_boost_badge;
                                                            TextView tvBoostBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                            if (tvBoostBadge != null) {
                                                                viewId = plus.adaptive.goatchat.R.id.tv_monthly_label;
                                                                TextView tvMonthlyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tvMonthlyLabel != null) {
                                                                    viewId = plus.adaptive.goatchat.R.id.tv_monthly_price;
                                                                    TextView tvMonthlyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (tvMonthlyPrice != null) {
                                                                        viewId = plus.adaptive.goatchat.R.id.tv_monthly_price_per_week;
                                                                        TextView tvMonthlyPricePerWeek = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (tvMonthlyPricePerWeek != null) {
                                                                            viewId = plus.adaptive.goatchat.R.id.tv_payment_instruction;
                                                                            TextView tvPaymentInstruction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (tvPaymentInstruction != null) {
                                                                                viewId = plus.adaptive.goatchat.R.id.tv_privacy_policy;
                                                                                TextView tvPrivacyPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (tvPrivacyPolicy != null) {
                                                                                    viewId = plus.adaptive.goatchat.R.id.tv_terms_of_use;
                                                                                    TextView tvTermsOfUse = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (tvTermsOfUse != null) {
                                                                                        viewId = plus.adaptive.goatchat.R.id.tv_weekly_label;
                                                                                        TextView tvWeeklyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (tvWeeklyLabel != null) {
                                                                                            viewId = plus.adaptive.goatchat.R.id.tv_weekly_price;
                                                                                            TextView tvWeeklyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (tvWeeklyPrice != null) {
                                                                                                viewId = plus.adaptive.goatchat.R.id.tv_yearly_label;
                                                                                                TextView tvYearlyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvYearlyLabel != null) {
                                                                                                    viewId = plus.adaptive.goatchat.R.id.tv_yearly_most_popular;
                                                                                                    TextView tvYearlyMostPopular = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (tvYearlyMostPopular != null) {
                                                                                                        viewId = plus.adaptive.goatchat.R.id.tv_yearly_price;
                                                                                                        TextView tvYearlyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (tvYearlyPrice != null) {
                                                                                                            viewId = plus.adaptive.goatchat.R.id.tv_yearly_price_per_week;
                                                                                                            TextView tvYearlyPricePerWeek = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (tvYearlyPricePerWeek != null) {
                                                                                                                viewId = plus.adaptive.goatchat.R.id.tv_yearly_price_profit;
                                                                                                                TextView tvYearlyPriceProfit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (tvYearlyPriceProfit != null) {
                                                                                                                    viewId = plus.adaptive.goatchat.R.id.v_fg_selected_payment;
                                                                                                                    View vFgSelectedPayment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (vFgSelectedPayment != null) {
                                                                                                                        // Safe only because the layout's root element is a
                                                                                                                        // ConstraintLayout; any other root type would throw
                                                                                                                        // ClassCastException here.
                                                                                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                        // The constructor's parameter order must match
                                                                                                                        // DefaultPaywallBinding's field order. Swapping two
                                                                                                                        // views of the same type would compile but bind the
                                                                                                                        // wrong views.
                                                                                                                        DefaultPaywallBinding binding = new DefaultPaywallBinding(root, btnPay, clAppBar, clSubscriptionPlan, cvMonthlyPayment, cvWeeklyPayment, cvYearlyPayment, ivBtnClose, rvPerks, tvAutoRenewalTerms, tvBoostBadge, tvMonthlyLabel, tvMonthlyPrice, tvMonthlyPricePerWeek, tvPaymentInstruction, tvPrivacyPolicy, tvTermsOfUse, tvWeeklyLabel, tvWeeklyPrice, tvYearlyLabel, tvYearlyPrice, tvYearlyPricePerWeek, tvYearlyPriceProfit, vFgSelectedPayment);
                                                                                                                        // Stored before any listener or observer below runs,
                                                                                                                        // because they read this.binding rather than the
                                                                                                                        // local variable.
                                                                                                                        this.binding = binding;
                                                                                                                        // Closing routes through dismiss(), so the dismiss
                                                                                                                        // listener is told exactly as for a successful
                                                                                                                        // purchase.
                                                                                                                        ClickBinder.bindClick(ivBtnClose, new Function0() {
                                                                                                                            @Override
                                                                                                                            public final Object invoke() {
                                                                                                                                GCSubscriptionPaywallDialog.this.dismiss();
                                                                                                                                return Unit.INSTANCE;
                                                                                                                            }
                                                                                                                        });

                                                                                                                        // The coroutine runs in the view lifecycle scope
                                                                                                                        // with the default start mode. It begins at once and
                                                                                                                        // is cancelled when the view lifecycle is destroyed,
                                                                                                                        // so it cannot outlive the binding.
                                                                                                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AnimateCloseBtnDefaultCoroutine.animateCloseBtnDefaultCoroutine(this, continuation));

                                                                                                                        // Remote config may hide the weekly or monthly card.
                                                                                                                        // A card is hidden only when its flag is explicitly
                                                                                                                        // FALSE. A null config or a null flag leaves the
                                                                                                                        // card visible.
                                                                                                                        SubscriptionOptionsRemoteConfig subOptions = RemoteConfigManager.getSubscriptionOptions();

                                                                                                                        // Re-reads the field and asserts it is non-null; it
                                                                                                                        // was just set, so the check passes during this
                                                                                                                        // call.
                                                                                                                        DefaultPaywallBinding binding2 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding2);
                                                                                                                        View cvWeeklyPayment2 = binding2.cvWeeklyPayment;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(cvWeeklyPayment2, "onCreateView$lambda$2");
                                                                                                                        // Example: a config with weekly = FALSE gives GONE.
                                                                                                                        // weekly = TRUE, weekly = null, or no config at all
                                                                                                                        // each give VISIBLE.
                                                                                                                        cvWeeklyPayment2.setVisibility((subOptions != null ? Intrinsics.areEqual(subOptions.getWeekly(), Boolean.FALSE) : false) ? View.GONE : View.VISIBLE);
                                                                                                                        // The tap only writes the period; the redraw happens
                                                                                                                        // in onPeriodSelected through the observer.
                                                                                                                        cvWeeklyPayment2.setOnClickListener(v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.WEEKLY));

                                                                                                                        DefaultPaywallBinding binding3 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding3);
                                                                                                                        View cvMonthlyPayment2 = binding3.cvMonthlyPayment;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(cvMonthlyPayment2, "onCreateView$lambda$4");
                                                                                                                        cvMonthlyPayment2.setVisibility((subOptions != null ? Intrinsics.areEqual(subOptions.getMonthly(), Boolean.FALSE) : false) ? View.GONE : View.VISIBLE);
                                                                                                                        cvMonthlyPayment2.setOnClickListener(v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.MONTHLY));

                                                                                                                        DefaultPaywallBinding binding4 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding4);
                                                                                                                        // The yearly card has no remote-config check and
                                                                                                                        // keeps its layout visibility, so yearly stays
                                                                                                                        // selectable even when both other cards are hidden.
                                                                                                                        View.OnClickListener yearlyClickListener = v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.YEARLY);
                                                                                                                        binding4.cvYearlyPayment.setOnClickListener(yearlyClickListener);

                                                                                                                        DefaultPaywallBinding binding5 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding5);
                                                                                                                        TextView tvTermsOfUse2 = binding5.tvTermsOfUse;
                                                                                                                        // Underlining goes through the text paint rather
                                                                                                                        // than a span, so it covers the whole text and
                                                                                                                        // survives setText calls.
                                                                                                                        Paint paint = tvTermsOfUse2.getPaint();
                                                                                                                        if (paint != null) {
                                                                                                                            paint.setUnderlineText(true);
                                                                                                                        }
                                                                                                                        ClickBinder.bindClick(tvTermsOfUse2, new Function0() {
                                                                                                                            @Override
                                                                                                                            public final Object invoke() {
                                                                                                                                Context context = tvTermsOfUse2.getContext();
                                                                                                                                // Guards against a null view context before
                                                                                                                                // resolving the URL string and opening it.
                                                                                                                                if (context != null) {
                                                                                                                                    String url = GCSubscriptionPaywallDialog.this.getString(plus.adaptive.goatchat.R.string.url_i_setting_terms_of_use);
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_i_setting_terms_of_use)");
                                                                                                                                    // The URL comes from a string resource, so it can
                                                                                                                                    // differ per locale or build resource set.
                                                                                                                                    ToastHelper.openUrl(context, url);
                                                                                                                                }
                                                                                                                                return Unit.INSTANCE;
                                                                                                                            }
                                                                                                                        });

                                                                                                                        DefaultPaywallBinding binding6 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding6);
                                                                                                                        TextView tvPrivacyPolicy2 = binding6.tvPrivacyPolicy;
                                                                                                                        Paint paint2 = tvPrivacyPolicy2.getPaint();
                                                                                                                        if (paint2 != null) {
                                                                                                                            paint2.setUnderlineText(true);
                                                                                                                        }
                                                                                                                        ClickBinder.bindClick(tvPrivacyPolicy2, new Function0() {
                                                                                                                            @Override
                                                                                                                            public final Object invoke() {
                                                                                                                                Context context = tvPrivacyPolicy2.getContext();
                                                                                                                                // Same null-context guard as the terms link, here
                                                                                                                                // for the privacy-policy URL.
                                                                                                                                if (context != null) {
                                                                                                                                    String url = GCSubscriptionPaywallDialog.this.getString(plus.adaptive.goatchat.R.string.url_i_setting_privacy_policy);
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_i_setting_privacy_policy)");
                                                                                                                                    ToastHelper.openUrl(context, url);
                                                                                                                                }
                                                                                                                                return Unit.INSTANCE;
                                                                                                                            }
                                                                                                                        });

                                                                                                                        DefaultPaywallBinding binding7 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding7);
                                                                                                                        View tvAutoRenewalTerms2 = binding7.tvAutoRenewalTerms;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(tvAutoRenewalTerms2, "onCreateView$lambda$8");
                                                                                                                        // The auto-renewal text is hidden unconditionally;
                                                                                                                        // nothing else in this class shows it again.
                                                                                                                        tvAutoRenewalTerms2.setVisibility(View.GONE);

                                                                                                                        DefaultPaywallBinding binding8 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding8);

                                                                                                                        // On tap, reads the selected period, takes the first
                                                                                                                        // plan in the view model's list with that period,
                                                                                                                        // disables the button and asks the billing
                                                                                                                        // controller to subscribe. The button comes back on
                                                                                                                        // through the callback's onFailure or a non-OK
                                                                                                                        // billing status.
                                                                                                                        ClickBinder.bindClick(binding8.btnPay, new Function0() {
                                                                                                                            @Override
                                                                                                                            public final Object invoke() {
                                                                                                                                GCSubscriptionPaywallDialog dialog = GCSubscriptionPaywallDialog.this;
                                                                                                                                // May be null only if something sets a null period;
                                                                                                                                // the initial value is YEARLY.
                                                                                                                                GCSubscriptionPlan.SubscriptionPeriod period = (GCSubscriptionPlan.SubscriptionPeriod) dialog.selectedPeriod.getValue();
                                                                                                                                // Linear search that stops at the first match. If
                                                                                                                                // two plans share a period, the earlier one in the
                                                                                                                                // list is bought.
                                                                                                                                Iterator iterator = ((Iterable) dialog.getViewModel().getPlans()).iterator();
                                                                                                                                Object obj = null;
                                                                                                                                while (true) {
                                                                                                                                    if (!iterator.hasNext()) {
                                                                                                                                        break;
                                                                                                                                    }
                                                                                                                                    Object next = iterator.next();
                                                                                                                                    if (((GCSubscriptionPlan) next).getPeriod() == period) {
                                                                                                                                        obj = next;
                                                                                                                                        break;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan plan = (plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan) obj;
                                                                                                                                // With no plan for the selected period, for example
                                                                                                                                // while plans are still loading, the tap does
                                                                                                                                // nothing and the button stays enabled.
                                                                                                                                if (plan != null) {
                                                                                                                                    DefaultPaywallBinding binding9 = dialog.binding;
                                                                                                                                    GCBoostPaywallButton gcBoostPaywallButton = binding9 != null ? binding9.btnPay : null;
                                                                                                                                    if (gcBoostPaywallButton != null) {
                                                                                                                                        // Disabled before the purchase call so repeated taps
                                                                                                                                        // cannot start a second purchase while one is in
                                                                                                                                        // progress.
                                                                                                                                        gcBoostPaywallButton.setEnabled(false);
                                                                                                                                    }
                                                                                                                                    FragmentActivity activity = dialog.getActivity();
                                                                                                                                    // The purchase flow needs the hosting activity.
                                                                                                                                    if (activity != null) {
                                                                                                                                        SubscriptionViewModel subscriptionViewModel = dialog.getViewModel();
                                                                                                                                        // The store reports the outcome through the purchase result; a failure to connect
    // re-enables the pay button here.
    PurchaseCallback callback = new PurchaseCallback() {
        // Reads dialog.binding at call time, because the callback may fire after the view has been
        // destroyed and the binding cleared.
        @Override
        public void onFailure() {
            // A null binding means the view is gone, so there is no button to re-enable.
            DefaultPaywallBinding failedBinding = dialog.binding;
            if (failedBinding != null) {
                failedBinding.btnPay.setEnabled(true);
            }
        }

        // Left empty; on success, closing the dialog is handled by the status observer when it
        // sees OK.
        @Override
        public void onSuccess() {
        }
    };
                                                                                                                                        // Goes straight to the view model's
                                                                                                                                        // billingController, passing the activity, the
                                                                                                                                        // chosen plan and the callback.
                                                                                                                                        subscriptionViewModel.billingController.subscribe(activity, plan, callback);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                return Unit.INSTANCE;
                                                                                                                            }
                                                                                                                        });

                                                                                                                        DefaultPaywallBinding binding9 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding9);
                                                                                                                        RecyclerView rvPerks2 = binding9.rvPerks;
                                                                                                                        Context context = rvPerks2.getContext();
                                                                                                                        // Vertical LinearLayoutManager; perks are drawn one
                                                                                                                        // per row.
                                                                                                                        rvPerks2.setLayoutManager(new LinearLayoutManager(context));
                                                                                                                        // The adapter starts with no items; onPeriodSelected
                                                                                                                        // fills it with setPerks.
                                                                                                                        rvPerks2.setAdapter(new PerksAdapter());
                                                                                                                        // Converts 8 dp to pixels and truncates. For
                                                                                                                        // example, a density of 2.75 gives 22 px and a
                                                                                                                        // density of 1.5 gives 12 px.
                                                                                                                        int topSpaceMin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, rvPerks2.getResources().getDisplayMetrics());
                                                                                                                        rvPerks2.addItemDecoration(new SpacingItemDecoration(topSpaceMin));

                                                                                                                        // Registered before the plans observer. When the
                                                                                                                        // view starts, the initial YEARLY selection is
                                                                                                                        // drawn, and the plan prices follow when the
                                                                                                                        // subscriptions LiveData has a value.
                                                                                                                        this.selectedPeriod.observe(getViewLifecycleOwner(), selectedPeriodObserver);

                                                                                                                        // LiveData hands a new observer its latest value
                                                                                                                        // once active, so plans already loaded are shown at
                                                                                                                        // once.
                                                                                                                        getViewModel().billingController.getSubscriptionsLiveData().observe(getViewLifecycleOwner(), subtitleObserver);

                                                                                                                        // The same rule applies to the status LiveData: a
                                                                                                                        // result it already holds reaches loadingObserver as
                                                                                                                        // soon as the view starts.
                                                                                                                        getViewModel().billingController.getStatusLiveData().observe(getViewLifecycleOwner(), loadingObserver);

                                                                                                                        DefaultPaywallBinding binding10 = this.binding;
                                                                                                                        Intrinsics.checkNotNull(binding10);
                                                                                                                        ConstraintLayout root2 = binding10.root;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                                                                                        // Returns the inflated root, now wired up; the
                                                                                                                        // fragment attaches it to the dialog.
                                                                                                                        return root2;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the failing viewId
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Each call after the first returns the same cached instance; the first call triggers the Koin
     * resolution in the viewModel field.
     */
    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView(). The view lifecycle observers have already been
        // removed by then, so LiveData no longer calls into the binding.
        binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Builds the payment line as "<symbol><price>/<unit>. <cancel text>" from the selected period
     * and the view model's plan list. The cancel text is coloured, and set bold when the font
     * loads. The method returns quietly when the binding or the view is missing, so it is safe to
     * call from either observer.
     */
    public final void bindBillingNote() {
        GCSubscriptionPlan.SubscriptionPeriod period = selectedPeriod.getValue();
        DefaultPaywallBinding binding = this.binding;
        // Returns early when the view has been destroyed.
        if (binding == null) {
            return;
        }
        TextView tvPaymentInstruction = binding.tvPaymentInstruction;
        if (tvPaymentInstruction == null) {
            return;
        }

        // Uses the view model's current plans, not a list passed in, and picks the first plan
        // whose period equals the selected one.
        Iterator<GCSubscriptionPlan> it = getViewModel().getPlans().iterator();
        GCSubscriptionPlan selectedPlan = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GCSubscriptionPlan next = it.next();
            plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan plan = next;
            // plan is set to null for a non-matching entry, so only a match with the selected
            // period ends the loop.
            if (period != plan.getPeriod()) {
                plan = null;
            }
            if (plan != null) {
                selectedPlan = next;
                break;
            }
        }

        String str = null;
        if (selectedPlan != null) {
            // Finds a locale for the plan's currency in CurrencyLocales' map. It falls back to the
            // device default when the currency has no entry, so the symbol's form can vary by
            // device.
            Locale fallbackLocale = (Locale) CurrencyLocales.getLocaleMap().get(selectedPlan.getCurrency());
            if (fallbackLocale == null) {
                fallbackLocale = Locale.getDefault();
            }
            // Currency.getSymbol returns the symbol as written in the given locale, which is why
            // the locale lookup above comes first.
            String symbol = selectedPlan.getCurrency().getSymbol(fallbackLocale);
            // Weekly and monthly plans show a price per day, the yearly plan a price per week
            int ordinal = selectedPlan.getPeriod().ordinal();
            // Ordinal 0 pairs with cancel_anytime_week below. Example: 6.99 / 7 ≈ 0.9986,
            // formatted by ImageLoader.format(price, 0, 2) and followed by "/" and the day string.
            if (ordinal == 0) {
                double price = selectedPlan.getPrice() / 7.0;
                StringBuilder sb = new StringBuilder();
                sb.append(symbol);
                sb.append(ImageLoader.format(price, 0, 2));
                sb.append('/');
                sb.append(getString(plus.adaptive.goatchat.R.string.day));
                str = sb.toString();
            } else if (ordinal == 1) {
                // Ordinal 1 pairs with cancel_anytime_month. Example: 9.99 / 30.42 ≈ 0.3284 per
                // day.
                double price2 = selectedPlan.getPrice() / 30.42;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(symbol);
                sb2.append(ImageLoader.format(price2, 0, 2));
                sb2.append('/');
                sb2.append(getString(plus.adaptive.goatchat.R.string.day));
                str = sb2.toString();
            } else {
                if (ordinal != 2) {
                    // Any period beyond the three ordinals throws here, so adding a period value
                    // requires a new branch in both switches of this method.
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinal 2 is the yearly case. Example: 29.99 / 52.14 ≈ 0.5752, shown per week.
                double price3 = selectedPlan.getPrice() / 52.14;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(symbol);
                sb3.append(ImageLoader.format(price3, 0, 2));
                sb3.append('/');
                sb3.append(getString(plus.adaptive.goatchat.R.string.week));
                str = sb3.toString();
            }
        }

        // The full stop ends the price part before the cancel text is appended.
        String priceText = str + ".";

        String cancelAnytimeResId;
        // A null period gets the generic cancel text, with no period wording.
        if (period == null) {
            cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime);
        } else {
            int periodOrdinal = period.ordinal();
            if (periodOrdinal == 0) {
                cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime_week);
            } else if (periodOrdinal == 1) {
                cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime_month);
            } else if (periodOrdinal != 2) {
                cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime);
            } else {
                // The savings text needs both the selected yearly plan and a weekly plan; if
                // either is missing, the generic text is used.
                if (selectedPlan != null) {
                    Iterator<GCSubscriptionPlan> it2 = getViewModel().getPlans().iterator();
                    GCSubscriptionPlan weeklyPlan = null;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        GCSubscriptionPlan next2 = it2.next();
                        // Takes the first WEEKLY plan in the list as the basis for comparison.
                        if (next2.getPeriod() == GCSubscriptionPlan.SubscriptionPeriod.WEEKLY) {
                            weeklyPlan = next2;
                            break;
                        }
                    }
                    cancelAnytimeResId = null;
                    if (weeklyPlan != null) {
                        plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan plan2 = weeklyPlan;
                        // A weekly price of 0.0 is skipped so the savings formula never divides by
                        // zero.
                        if (weeklyPlan.getPrice() == 0.0d) {
                            plan2 = null;
                        }
                        if (plan2 != null) {
                            // Yearly savings compared to paying weekly
                            double price4 = (1 - ((selectedPlan.getPrice() / 52.14) / plan2.getPrice())) * 100;
                            StringBuilder sb4 = new StringBuilder();
                            // The cast truncates toward zero. Example: yearly 29.99 and weekly
                            // 4.99 give (1 − 0.5752 / 4.99) × 100 ≈ 88.47, shown as "88%".
                            sb4.append((int) price4);
                            sb4.append('%');
                            // The percentage string is passed as the format argument of
                            // cancel_anytime_year.
                            cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime_year, sb4.toString());
                        }
                    }
                    // Covers both a missing weekly plan and a zero weekly price.
                    if (cancelAnytimeResId == null) {
                        cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime);
                    }
                } else {
                    cancelAnytimeResId = getString(plus.adaptive.goatchat.R.string.cancel_anytime);
                }
            }
        }

        // cancelAnytimeResId holds the resolved text, not an id; every branch above assigns it a
        // non-null string.
        Intrinsics.checkNotNullExpressionValue(cancelAnytimeResId, "when (selectedPlanPeriod\u2026el_anytime)\n            }");
        // The cancel text is the tail of the full string, which is what lets the span offsets
        // below be computed from its length alone.
        String str2 = priceText + " " + cancelAnytimeResId;
        SpannableString spannableString = new SpannableString(str2);
        // Colour resolved from the view's context, so it follows the view's theme and
        // configuration.
        int mainLoadingColor = androidx.core.content.ContextCompat.getColor(tvPaymentInstruction.getContext(), plus.adaptive.goatchat.R.color.main_loading);
        // Example: a 10-character price part plus a space plus a 14-character cancel text gives
        // length 25, so the span runs from 11 to 25.
        int start = spannableString.length() - cancelAnytimeResId.length();
        int end = spannableString.length();
        // Only the cancel text is coloured; the price part keeps the view's text colour.
        spannableString.setSpan(new ForegroundColorSpan(mainLoadingColor), start, end, 33);
        try {
            // If the font resource cannot be found, NotFoundException is caught and the line keeps
            // only the colour span. A null result is also skipped.
            Typeface font = androidx.core.content.res.ResourcesCompat.getFont(tvPaymentInstruction.getContext(), plus.adaptive.goatchat.R.font.nunito_bold);
            if (font != null) {
                spannableString.setSpan(new CustomTypefaceSpan(font), start, end, 34);
            }
        } catch (Resources.NotFoundException unused) {
        }
        // Replaces any earlier text, so each call fully redraws the line for the current period
        // and plans.
        tvPaymentInstruction.setText(spannableString);
    }

    /** Told of every dismissal. */
    public interface DismissListener {
        /**
         * Called with no arguments, after DialogFragment's own dismissal handling has run.
         */
        void onDismiss();
    }

    /**
     * Plan prices from billing; the payment line is rebuilt even for an empty or null list.
     */
    public final void onPlansLoaded(List<GCSubscriptionPlan> plans) {
        // Read without a null check; this runs only through the observer, which LiveData calls
        // while the view lifecycle is active.
        DefaultPaywallBinding b = this.binding;
        // Passes the six price views to PaywallPlans.showPrices along with the received list.
        PaywallPlans.showPrices(this, plans, b.tvWeeklyPrice, b.tvMonthlyPrice, b.tvMonthlyPricePerWeek,
                b.tvYearlyPrice, b.tvYearlyPricePerWeek, b.tvYearlyPriceProfit);
        // Rebuilt afterwards because the payment line reads prices from the view model's plan
        // list.
        bindBillingNote();
    }

    /**
     * The selected period: the selection frame over its card (the
     * weekly card for null), bold fonts on it, the badge text, and the perks (eight for the yearly
     * plan, with yearly texts; seven otherwise), then the payment line.
     */
    public final void onPeriodSelected(GCSubscriptionPlan.SubscriptionPeriod period) {
        // Also read without a null check; this runs from selectedPeriodObserver, which is bound to
        // the view lifecycle.
        DefaultPaywallBinding b = this.binding;
        // MONTHLY and YEARLY map to their own cards; any other value, including null, maps to the
        // weekly card.
        View card = period == GCSubscriptionPlan.SubscriptionPeriod.MONTHLY ? b.cvMonthlyPayment
                : period == GCSubscriptionPlan.SubscriptionPeriod.YEARLY ? b.cvYearlyPayment : b.cvWeeklyPayment;
        // Passes the parent layout, the frame view and the chosen card to
        // PaywallPlans.showSelection.
        PaywallPlans.showSelection(b.clSubscriptionPlan, b.vFgSelectedPayment, card);
        // All six label and price views are passed every time, so the fonts of unselected cards
        // are reset as well.
        PaywallPlans.showFonts(period, b.tvWeeklyLabel, b.tvWeeklyPrice, b.tvMonthlyLabel, b.tvMonthlyPrice,
                b.tvYearlyLabel, b.tvYearlyPrice);
        // Only YEARLY switches the badge and the perk texts; weekly, monthly and null share the
        // base texts.
        boolean yearly = period == GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
        b.tvBoostBadge.setText(getString(yearly ? plus.adaptive.goatchat.R.string.g_c_subscription_paywall_boost_badge_yearly_plan
                : plus.adaptive.goatchat.R.string.g_c_subscription_paywall_boost_badge_base_plan));
        // A new list is built on every selection, and the adapter receives it whole through
        // setPerks.
        List<PerksAdapter.Perk> perks = new java.util.ArrayList<>();
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_infinity, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_1)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_light_on, getString(yearly ? plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_2_yearly : plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_2)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_globe, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_3)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_multiline_text, getString(yearly ? plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_4_yearly : plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_4)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_paint_palette, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_5)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_arrow_up, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_6)));
        perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_profile_badge, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_7)));
        // The eighth, chat-room perk is added only for the yearly plan.
        if (yearly) {
            perks.add(new PerksAdapter.Perk(plus.adaptive.goatchat.R.drawable.ic_perk_chat_room, getString(plus.adaptive.goatchat.R.string.g_c_subscription_paywall_perk_8_yearly)));
        }
        RecyclerView.Adapter<?> adapter = b.rvPerks.getAdapter();
        // The instanceof check skips the update if the adapter is missing or of another type;
        // onCreateView installs a PerksAdapter.
        if (adapter instanceof PerksAdapter) {
            ((PerksAdapter) adapter).setPerks(perks);
        }
        // Rebuilt last, so the payment line matches the period just drawn.
        bindBillingNote();
    }
}
