/*
 * Shows a subscription paywall dialog with weekly, monthly and yearly plan cards, a perks list and
 * a payment line, and starts a store purchase for the chosen period. onCreate reads the optional
 * goat argument and asks the shared view model to connect and load plans. onCreateView then looks
 * up every required view, builds the binding, wires the clicks and registers three observers on
 * the view lifecycle. The selectedPeriod LiveData, starting at YEARLY, holds the selection: card
 * taps write it, and onPeriodSelected redraws the frame, fonts, perks and payment line. PayAction
 * hands the matching plan to the billing controller, whose status result either dismisses the
 * dialog or re-enables the pay button.
 */
package app.paywall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.billing2.SubscriptionViewModel;
import app.dialogs.KeyboardAwareDialogFragment;
import kotlin.NoWhenBranchMatchedException;
import app.feed.post.RemoteConfigManager;
import app.billing.PurchaseCallback;
import app.text.ClickBinder;
import app.text.ToastHelper;
import images.ImageLoader;
import app.ui.binding.GoatPaywallBinding;
import decorations.SpacingItemDecoration;
import app.ui.span.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBoostPaywallButton;
import plus.adaptive.goatchat.data.model.SubscriptionOptionsRemoteConfig;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan.SubscriptionPeriod;

/**
 * Dialog fragment whose view state lives in binding and whose selection lives in selectedPeriod.
 * The three observer fields are created once in the constructor and registered again on each new
 * view, so a recreated view gets the same handler objects.
 */
public final class SubscriptionPaywallDialog extends KeyboardAwareDialogFragment {
    public static final int DEFAULT_FLAGS;
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can run outside that
     * window, such as PayAction and the purchase failure callback, read it and check it for null
     * at the moment they run.
     */
    public GoatPaywallBinding binding;
    /**
     * Read from the fragment arguments under the key extra_goat in onCreate. Null hides the goat
     * header in onCreateView.
     */
    public Goat goat;
    /**
     * Assigned by the caller. onDismiss calls it after the base dismissal handling, and leaving it
     * null is allowed.
     */
    public DismissListener dismissListener;
    /**
     * Created with LazyThreadSafetyMode.NONE, so it has no locking and its first read must come
     * from one thread. In this class it is read only through getViewModel.
     */
    public final Lazy viewModelLazy;
    /**
     * Card taps are the only writers here, not the store. Because it starts with a value, the
     * yearly card is framed and priced as soon as the view's observers become active.
     */
    public final MutableLiveData<SubscriptionPeriod> selectedPeriod;
    /**
     * Kept as a single method-reference instance, so the observer registered against the view
     * lifecycle is the same object on every view recreation.
     */
    public final Observer<SubscriptionPeriod> selectedPeriodObserver;
    /**
     * Forwards each plan list from the billing controller's subscriptions LiveData to
     * onPlansLoaded.
     */
    @SuppressLint({"SetTextI18n"})
    public final Observer<List<GCSubscriptionPlan>> plansObserver;
    /**
     * The store's last billing result (the billing layer keeps no separate purchase-result event).
     */
    public final Observer<BillingResult> purchaseResultObserver;

    static {
        DEFAULT_FLAGS = 0;
    }

    /** Told of every dismissal. */
    public interface DismissListener {
        /**
         * Called with no arguments from onDismiss, after super.onDismiss has run.
         */
        void onDismiss();
    }

    /**
     * Receives the billing controller's status values through LiveData. It is registered in
     * onCreateView against the view lifecycle, so it gets values only while a view exists and is
     * started.
     */
    public final class PurchaseResultHandler implements Observer<BillingResult> {
        public PurchaseResultHandler() {
        }

        @Override
        public final void onChanged(BillingResult result) {
            // Only an OK response counts as success and closes the dialog.
            boolean success = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            SubscriptionPaywallDialog dialog = SubscriptionPaywallDialog.this;
            if (success) {
                dialog.dismiss();
            } else {
                // Any non-OK code, including a cancelled purchase, undoes the disable done in
                // PayAction so the user can try again.
                dialog.binding.btnPay.setEnabled(true);
            }
            return;
        }
    }

    /**
     * Bound to the close icon. With setCancelable(false) in onCreate, this and a successful
     * purchase result are the only calls to dismiss in this class.
     */
    public final class CloseAction extends Lambda implements Function0 {
        public CloseAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SubscriptionPaywallDialog.this.dismiss();
            // Function0 has to return an object, so Unit.INSTANCE is returned as the empty result.
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the TextView it was bound to, so the context is read at click time rather than when
     * the action is built.
     */
    public final class OpenTermsOfUseAction extends Lambda implements Function0 {
        public final TextView textView;

        public OpenTermsOfUseAction(TextView textView) {
            super(0);
            this.textView = textView;
        }

        @Override
        public final Object invoke() {
            Context context = this.textView.getContext();
            // If no context comes back, the click does nothing.
            if (context != null) {
                SubscriptionPaywallDialog subscriptionPaywallDialog = SubscriptionPaywallDialog.this;
                // The URL comes from a string resource, resolved through the fragment when the
                // click happens.
                String url = subscriptionPaywallDialog.getString(R.string.url_i_setting_terms_of_use);
                ToastHelper.openUrl(context, url);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as OpenTermsOfUseAction, but it opens the privacy policy URL resource.
     */
    public final class OpenPrivacyPolicyAction extends Lambda implements Function0 {
        public final TextView textView;

        public OpenPrivacyPolicyAction(TextView textView) {
            super(0);
            this.textView = textView;
        }

        @Override
        public final Object invoke() {
            Context context = this.textView.getContext();
            if (context != null) {
                SubscriptionPaywallDialog subscriptionPaywallDialog = SubscriptionPaywallDialog.this;
                String url = subscriptionPaywallDialog.getString(R.string.url_i_setting_privacy_policy);
                ToastHelper.openUrl(context, url);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on a pay-button click. It finds the plan for the selected period, locks the button and
     * starts the store subscription flow.
     */
    public final class PayAction extends Lambda implements Function0 {
        public PayAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SubscriptionPaywallDialog subscriptionPaywallDialog = SubscriptionPaywallDialog.this;
            SubscriptionPeriod period = subscriptionPaywallDialog.selectedPeriod.getValue();
            // Linear search in which the first plan with a matching period wins, so duplicate
            // periods resolve to the earliest in the list. A null selection matches only a plan
            // whose period is also null.
            Iterator iterator = ((Iterable) subscriptionPaywallDialog.getViewModel().getPlans()).iterator();
            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                if (((GCSubscriptionPlan) found).getPeriod() == period) {
                    break;
                }
            }
            GCSubscriptionPlan gCSubscriptionPlan = (GCSubscriptionPlan) found;
            // With no matching plan, for example before plans have loaded, the click does nothing
            // and the button stays enabled.
            if (gCSubscriptionPlan != null) {
                GoatPaywallBinding paywallBinding = subscriptionPaywallDialog.binding;
                GCBoostPaywallButton gCBoostPaywallButton = paywallBinding != null ? paywallBinding.btnPay : null;
                if (gCBoostPaywallButton != null) {
                    // Disabled before the store call so that a second tap cannot start a parallel
                    // purchase. PurchaseResultHandler or onFailure re-enables it.
                    gCBoostPaywallButton.setEnabled(false);
                }
                FragmentActivity activity = subscriptionPaywallDialog.getActivity();
                // The store flow is launched from an activity, so a fragment without one starts no
                // purchase.
                if (activity != null) {
                    SubscriptionViewModel viewModel = subscriptionPaywallDialog.getViewModel();
                    // The store reports the outcome through the purchase result; a failure to connect
                    // re-enables the pay button here.
                    viewModel.billingController.subscribe(activity, gCSubscriptionPlan, new PurchaseCallback() {
                        @Override
                        public void onFailure() {
                            // Reads binding when the failure arrives, not at click time, because
                            // the view may have been destroyed in between.
                            GoatPaywallBinding failedBinding = subscriptionPaywallDialog.binding;
                            if (failedBinding != null) {
                                failedBinding.btnPay.setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            }
            return Unit.INSTANCE;
        }
    }

    public SubscriptionPaywallDialog() {
        // The view model is resolved lazily through ViewModelFactory because the fragment's view
        // model store can only be reached once the fragment is attached, not in the constructor.
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelFactory(this));
        this.selectedPeriod = new MutableLiveData<>(SubscriptionPeriod.YEARLY);
        this.selectedPeriodObserver = this::onPeriodSelected;
        this.plansObserver = this::onPlansLoaded;
        this.purchaseResultObserver = new PurchaseResultHandler();
    }

    /**
     * Rebuilds the line under the plans. It shows the selected plan's price per day or per week,
     * then a cancel-anytime sentence in R.color.main_loading and a bold font. It runs after every
     * selection change and every plan update.
     */
    public final void updatePaymentInstruction() {
        SubscriptionPeriod period = this.selectedPeriod.getValue();
        GoatPaywallBinding paywallBinding = this.binding;
        // With no view there is nothing to draw, so the method stops before touching any view.
        if (paywallBinding == null) {
            return;
        }
        TextView textView = paywallBinding.tvPaymentInstruction;
        if (textView == null) {
            return;
        }
        // Same first-match search as PayAction. With no plans, or no plan for the period, the plan
        // stays null.
        Iterator iterator = ((Iterable) getViewModel().getPlans()).iterator();
        Object found;
        String cancelText = null;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((GCSubscriptionPlan) found).getPeriod() == period) {
                break;
            }
        }
        GCSubscriptionPlan gCSubscriptionPlan = (GCSubscriptionPlan) found;
        String priceText;
        if (gCSubscriptionPlan != null) {
            // Takes the locale that CurrencyLocales maps to the plan's currency and falls back to
            // the device default when there is none, so the symbol follows the currency's own
            // locale when a mapping exists.
            Locale locale = (Locale) CurrencyLocales.getLocaleMap().get(gCSubscriptionPlan.getCurrency());
            Locale symbolLocale = locale == null ? Locale.getDefault() : locale;
            String symbol = gCSubscriptionPlan.getCurrency().getSymbol(symbolLocale);
            // Branches on the enum's ordinal, so reordering the SubscriptionPeriod constants would
            // change which divisor and unit each plan gets.
            int ordinal = gCSubscriptionPlan.getPeriod().ordinal();
            // Price is shown per day for weekly and monthly plans and per week for the yearly plan
            if (ordinal == 0) {
                // Example: a weekly price of 7.00 gives 7.00 / 7 = 1.0 per day before formatting.
                double amount = gCSubscriptionPlan.getPrice() / 7.0;
                priceText = new StringBuilder(symbol).append(ImageLoader.formatNumber(amount, 0, 2)).append('/')
                        .append(getString(R.string.day)).toString();
            } else if (ordinal == 1) {
                // 30.42 is about the average month length, 365 / 12 ≈ 30.42 days, so a monthly
                // price of 30.42 gives 1.0 per day.
                double amount = gCSubscriptionPlan.getPrice() / 30.42;
                priceText = new StringBuilder(symbol).append(ImageLoader.formatNumber(amount, 0, 2)).append('/')
                        .append(getString(R.string.day)).toString();
            } else if (ordinal == 2) {
                // 52.14 is about 365 / 7 weeks per year, so a yearly price of 52.14 gives 1.0 per
                // week.
                double amount = gCSubscriptionPlan.getPrice() / 52.14;
                priceText = new StringBuilder(symbol).append(ImageLoader.formatNumber(amount, 0, 2)).append('/')
                        .append(getString(R.string.week)).toString();
            } else {
                // Reached only for an ordinal outside 0 to 2, that is, if SubscriptionPeriod gains
                // another constant. The exception then propagates to the caller.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            priceText = null;
        }
        String priceSentence = priceText + ".";
        // A null period maps to -1 and falls through to the generic cancel-anytime text.
        int periodIndex = period == null ? -1 : period.ordinal();
        if (periodIndex == 0) {
            cancelText = getString(R.string.cancel_anytime_week);
        } else if (periodIndex == 1) {
            cancelText = getString(R.string.cancel_anytime_month);
        } else if (periodIndex == 2) {
            // The yearly savings text needs both the selected yearly plan and a weekly plan to
            // compare against. If either is missing, the generic text is used.
            if (gCSubscriptionPlan != null) {
                Iterator weeklyIterator = ((Iterable) getViewModel().getPlans()).iterator();
                Object weeklyFound;
                while (true) {
                    if (!weeklyIterator.hasNext()) {
                        weeklyFound = null;
                        break;
                    }
                    weeklyFound = weeklyIterator.next();
                    if (((GCSubscriptionPlan) weeklyFound).getPeriod() == SubscriptionPeriod.WEEKLY) {
                        break;
                    }
                }
                GCSubscriptionPlan weeklyPlan = (GCSubscriptionPlan) weeklyFound;
                if (weeklyPlan != null) {
                    // A zero weekly price would divide by zero in the savings formula, so a free
                    // weekly plan is treated as no weekly plan.
                    if (weeklyPlan.getPrice() == 0.0) {
                        weeklyPlan = null;
                    }
                    if (weeklyPlan != null) {
                        // Savings of the yearly plan compared to paying weekly, in percent
                        double savings = (1 - gCSubscriptionPlan.getPrice() / 52.14 / weeklyPlan.getPrice()) * 100;
                        // Example: yearly 26.07 and weekly 1.00 give (1 - 26.07 / 52.14 / 1.00) *
                        // 100 = 50, shown as "50%". The int cast truncates toward zero, so 49.9
                        // shows as "49%".
                        cancelText = getString(R.string.cancel_anytime_year,
                                new StringBuilder().append((int) savings).append('%').toString());
                    }
                }
                // A missing or free weekly plan leaves cancelText null. This fallback gives the
                // concatenation and span arithmetic below a real string.
                if (cancelText == null) {
                    cancelText = getString(R.string.cancel_anytime);
                }
            } else {
                cancelText = getString(R.string.cancel_anytime);
            }
        } else {
            cancelText = getString(R.string.cancel_anytime);
        }
        // The price sentence and the cancel text are joined by a single space into one spannable
        // string.
        SpannableString spannableString = new SpannableString(priceSentence + " " + cancelText);
        int color = ContextCompat.getColor(textView.getContext(), R.color.main_loading);
        // Both spans start where the cancel text begins and end at the string's end, so only the
        // cancel text is coloured and bolded. Example: a 10-character price sentence, a space and
        // a 15-character cancel text make 26 characters, so the spans cover 11 to 26.
        int length = spannableString.length() - cancelText.length();
        int length2 = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(color), length, length2, 33);
        try {
            // ResourcesCompat.getFont throws Resources.NotFoundException when the font cannot be
            // found. That exception is caught below, and the text then keeps only the colour span.
            Typeface typeface = ResourcesCompat.getFont(textView.getContext(), R.font.nunito_bold);
            if (typeface != null) {
                spannableString.setSpan(new CustomTypefaceSpan(typeface), length, length2, 34);
            }
        } catch (Resources.NotFoundException unused) {
        }
        textView.setText(spannableString);
    }

    /**
     * Runs once per fragment instance, before any view is created, so the goat and the store load
     * are under way before onCreateView runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Goat goat;
        super.onCreate(bundle);
        // setStyle has to be called before the dialog is created, which is why it is called here
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_GCSubscriptionPaywall);
        // Back presses and outside taps do not dismiss the dialog. Only the close icon and a
        // successful purchase call dismiss.
        setCancelable(false);
        // API 33 added the typed getParcelable overload. Older releases use the untyped call and
        // rely on the cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            goat = arguments != null ? (Goat) arguments.getParcelable("extra_goat", Goat.class) : null;
        } else {
            Bundle arguments = getArguments();
            goat = arguments != null ? (Goat) arguments.getParcelable("extra_goat") : null;
        }
        this.goat = goat;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Plans are requested once per fragment creation, not per view creation. Without an
            // attached activity no load starts here, and the plan cards get no prices from this
            // call.
            // Connects to the store and loads the plans and purchases.
            getViewModel().startPurchase(activity);
        }
    }

    /**
     * Inflates the layout without attaching it to the parent, checks that each required child
     * exists, builds the binding, wires clicks and observers, and returns the root.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_g_c_subscription_paywall_goat, viewGroup, false);
        // id is set to each view's ID just before that view is looked up, so when a lookup fails,
        // the exception at the end names the first missing view.
        int id = R.id.btn_pay;
        GCBoostPaywallButton gCBoostPaywallButton = (GCBoostPaywallButton) ViewBindings.findChildViewById(inflate, R.id.btn_pay);
        if (gCBoostPaywallButton != null) {
            id = R.id.cl_app_bar;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_app_bar);
            if (constraintLayout != null) {
                id = R.id.cl_iv_goat_avatar;
                // Some views, such as this one, are looked up only to confirm they exist in the
                // layout and are not passed to the binding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_iv_goat_avatar)) != null) {
                    id = R.id.cl_my_a_i;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_my_a_i);
                    if (constraintLayout3 != null) {
                        id = R.id.cl_subscription_plan;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_subscription_plan);
                        if (constraintLayout4 != null) {
                            id = R.id.cv_iv_goat_avatar;
                            if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cv_iv_goat_avatar)) != null) {
                                id = R.id.cv_monthly_payment;
                                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_monthly_payment);
                                if (cardView2 != null) {
                                    id = R.id.cv_weekly_payment;
                                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_weekly_payment);
                                    if (cardView3 != null) {
                                        id = R.id.cv_yearly_payment;
                                        CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_yearly_payment);
                                        if (cardView4 != null) {
                                            id = R.id.iv_a_i_badge;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_a_i_badge)) != null) {
                                                id = R.id.iv_app_bar;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_app_bar)) != null) {
                                                    id = R.id.iv_boost_badge;
                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_boost_badge)) != null) {
                                                        id = R.id.iv_btn_close;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_btn_close);
                                                        if (imageView != null) {
                                                            id = R.id.iv_goat_avatar;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_avatar);
                                                            if (imageView2 != null) {
                                                                id = R.id.iv_verified_badge;
                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_verified_badge)) != null) {
                                                                    id = R.id.nested_scroll_view;
                                                                    if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nested_scroll_view)) != null) {
                                                                        id = R.id.rv_perks;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_perks);
                                                                        if (recyclerView != null) {
                                                                            id = R.id.tv_app_bar;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_app_bar)) != null) {
                                                                                id = R.id.tv_auto_renewal_terms;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_auto_renewal_terms);
                                                                                if (textView != null) {
                                                                                    id = R.id.tv_boost_badge;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_boost_badge);
                                                                                    if (textView2 != null) {
                                                                                        id = R.id.tv_goat_name;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_name);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.tv_goat_nickname;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goat_nickname);
                                                                                            if (textView4 != null) {
                                                                                                id = R.id.tv_monthly_label;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_monthly_label);
                                                                                                if (textView5 != null) {
                                                                                                    id = R.id.tv_monthly_price;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_monthly_price);
                                                                                                    if (textView6 != null) {
                                                                                                        id = R.id.tv_monthly_price_per_week;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_monthly_price_per_week);
                                                                                                        if (textView7 != null) {
                                                                                                            id = R.id.tv_payment_instruction;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_payment_instruction);
                                                                                                            if (textView8 != null) {
                                                                                                                id = R.id.tv_privacy_policy;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_privacy_policy);
                                                                                                                if (textView9 != null) {
                                                                                                                    id = R.id.tv_terms_of_use;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_terms_of_use);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.tv_weekly_label;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_weekly_label);
                                                                                                                        if (textView11 != null) {
                                                                                                                            id = R.id.tv_weekly_price;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_weekly_price);
                                                                                                                            if (textView12 != null) {
                                                                                                                                id = R.id.tv_yearly_label;
                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_yearly_label);
                                                                                                                                if (textView13 != null) {
                                                                                                                                    id = R.id.tv_yearly_most_popular;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_yearly_most_popular)) != null) {
                                                                                                                                        id = R.id.tv_yearly_price;
                                                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_yearly_price);
                                                                                                                                        if (textView14 != null) {
                                                                                                                                            id = R.id.tv_yearly_price_per_week;
                                                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_yearly_price_per_week);
                                                                                                                                            if (textView15 != null) {
                                                                                                                                                id = R.id.tv_yearly_price_profit;
                                                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_yearly_price_profit);
                                                                                                                                                if (textView16 != null) {
                                                                                                                                                    id = R.id.v_fg_selected_payment;
                                                                                                                                                    View selectedPaymentForeground = ViewBindings.findChildViewById(inflate, R.id.v_fg_selected_payment);
                                                                                                                                                    if (selectedPaymentForeground != null) {
                                                                                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                                                                                        // layout's root view must be a ConstraintLayout or
                                                                                                                                                        // this cast throws ClassCastException.
                                                                                                                                                        this.binding = new GoatPaywallBinding((ConstraintLayout) inflate, gCBoostPaywallButton, constraintLayout, constraintLayout3, constraintLayout4, cardView2, cardView3, cardView4, imageView, imageView2, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, selectedPaymentForeground);
                                                                                                                                                        ClickBinder.bindClick(imageView, new CloseAction());
                                                                                                                                                        // Launched in the view lifecycle scope, so the
                                                                                                                                                        // coroutine is cancelled when the view is destroyed.
                                                                                                                                                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AnimateCloseBtnGoatCoroutine.animateCloseBtnGoatCoroutine(this, continuation));
                                                                                                                                                        Goat goat = this.goat;
                                                                                                                                                        // Without a goat argument the goat header is hidden
                                                                                                                                                        // with GONE and takes no space.
                                                                                                                                                        if (goat == null) {
                                                                                                                                                            View clMyAi = this.binding.clMyAI;
                                                                                                                                                            clMyAi.setVisibility(View.GONE);
                                                                                                                                                        } else {
                                                                                                                                                            View clMyAi = this.binding.clMyAI;
                                                                                                                                                            clMyAi.setVisibility(View.VISIBLE);
                                                                                                                                                            String avatarUrl = goat.getAvatarUrl();
                                                                                                                                                            // An empty avatar URL skips loading and leaves the
                                                                                                                                                            // image view as the layout defines it. Otherwise the
                                                                                                                                                            // URL is loaded together with
                                                                                                                                                            // R.drawable.bg_image_loading.
                                                                                                                                                            if (avatarUrl.length() > 0) {
                                                                                                                                                                ImageView avatarView = this.binding.ivGoatAvatar;
                                                                                                                                                                ImageLoader.loadImage(avatarView, avatarUrl, R.drawable.bg_image_loading);
                                                                                                                                                            }
                                                                                                                                                            this.binding.tvGoatName.setText(goat.getName());
                                                                                                                                                            // The nickname gets an @ prefix, so "goat1" is shown
                                                                                                                                                            // as "@goat1".
                                                                                                                                                            String nickname = "@" + goat.getNickname();
                                                                                                                                                            this.binding.tvGoatNickname.setText(nickname);
                                                                                                                                                        }
                                                                                                                                                        // Read once per view creation, so a change in remote
                                                                                                                                                        // config appears only after the view is recreated.
                                                                                                                                                        SubscriptionOptionsRemoteConfig subscriptionOptions = RemoteConfigManager.getSubscriptionOptions();
                                                                                                                                                        View weeklyCard = this.binding.cvWeeklyPayment;
                                                                                                                                                        // The weekly card is hidden only when
                                                                                                                                                        // remote config explicitly says false. A missing
                                                                                                                                                        // config or a null flag keeps it visible.
                                                                                                                                                        weeklyCard.setVisibility(subscriptionOptions != null && Boolean.FALSE.equals(subscriptionOptions.getWeekly()) ? View.GONE : View.VISIBLE);
                                                                                                                                                        // Card taps only write selectedPeriod, and
                                                                                                                                                        // selectedPeriodObserver does the redraw, so the
                                                                                                                                                        // screen follows the LiveData value rather than the
                                                                                                                                                        // click itself.
                                                                                                                                                        weeklyCard.setOnClickListener(v -> selectedPeriod.setValue(SubscriptionPeriod.WEEKLY));
                                                                                                                                                        View monthlyCard = this.binding.cvMonthlyPayment;
                                                                                                                                                        // Same rule as the weekly card: only an explicit
                                                                                                                                                        // false hides the monthly card.
                                                                                                                                                        monthlyCard.setVisibility(subscriptionOptions != null && Boolean.FALSE.equals(subscriptionOptions.getMonthly()) ? View.GONE : View.VISIBLE);
                                                                                                                                                        monthlyCard.setOnClickListener(v -> selectedPeriod.setValue(SubscriptionPeriod.MONTHLY));
                                                                                                                                                        View yearlyCard = this.binding.cvYearlyPayment;
                                                                                                                                                        // The yearly card's visibility is not set here, so
                                                                                                                                                        // it keeps the layout's value whatever remote config
                                                                                                                                                        // says.
                                                                                                                                                        yearlyCard.setOnClickListener(v -> selectedPeriod.setValue(SubscriptionPeriod.YEARLY));
                                                                                                                                                        TextView termsOfUse = this.binding.tvTermsOfUse;
                                                                                                                                                        // Underlining is set on the text paint, so the whole
                                                                                                                                                        // text is underlined without any spans.
                                                                                                                                                        Paint paint = termsOfUse.getPaint();
                                                                                                                                                        if (paint != null) {
                                                                                                                                                            paint.setUnderlineText(true);
                                                                                                                                                        }
                                                                                                                                                        ClickBinder.bindClick(termsOfUse, new OpenTermsOfUseAction(termsOfUse));
                                                                                                                                                        TextView privacyPolicy = this.binding.tvPrivacyPolicy;
                                                                                                                                                        Paint paint2 = privacyPolicy.getPaint();
                                                                                                                                                        if (paint2 != null) {
                                                                                                                                                            paint2.setUnderlineText(true);
                                                                                                                                                        }
                                                                                                                                                        ClickBinder.bindClick(privacyPolicy, new OpenPrivacyPolicyAction(privacyPolicy));
                                                                                                                                                        View autoRenewalTerms = this.binding.tvAutoRenewalTerms;
                                                                                                                                                        // This method hides the auto-renewal terms on every
                                                                                                                                                        // view creation.
                                                                                                                                                        autoRenewalTerms.setVisibility(View.GONE);
                                                                                                                                                        GCBoostPaywallButton payButton = this.binding.btnPay;
                                                                                                                                                        ClickBinder.bindClick(payButton, new PayAction());
                                                                                                                                                        RecyclerView perksList = this.binding.rvPerks;
                                                                                                                                                        Context context = perksList.getContext();
                                                                                                                                                        perksList.setLayoutManager(new LinearLayoutManager(context));
                                                                                                                                                        perksList.setAdapter(new PerksAdapter());
                                                                                                                                                        // applyDimension returns a float for 8 in TypedValue
                                                                                                                                                        // unit 1 on this display, and the int cast truncates
                                                                                                                                                        // it, so 22.5 becomes 22.
                                                                                                                                                        int spacing = (int) TypedValue.applyDimension(1, 8.0f, perksList.getResources().getDisplayMetrics());
                                                                                                                                                        perksList.addItemDecoration(new SpacingItemDecoration(spacing));
                                                                                                                                                        // Observers are registered after the adapter and
                                                                                                                                                        // every view are set up, because LiveData delivers
                                                                                                                                                        // selectedPeriod's current value once the view
                                                                                                                                                        // lifecycle starts, and onPeriodSelected then reads
                                                                                                                                                        // the perks adapter.
                                                                                                                                                        this.selectedPeriod.observe(getViewLifecycleOwner(), this.selectedPeriodObserver);
                                                                                                                                                        // The view lifecycle owner drops these observers
                                                                                                                                                        // when the view is destroyed, so registering the
                                                                                                                                                        // same observer fields on a recreated view does not
                                                                                                                                                        // double them.
                                                                                                                                                        getViewModel().billingController.getSubscriptionsLiveData().observe(getViewLifecycleOwner(), this.plansObserver);
                                                                                                                                                        // The status LiveData carries the store's last
                                                                                                                                                        // result, and PurchaseResultHandler turns it into a
                                                                                                                                                        // dismissal or an unlocked pay button.
                                                                                                                                                        getViewModel().billingController.getStatusLiveData().observe(getViewLifecycleOwner(), this.purchaseResultObserver);
                                                                                                                                                        ConstraintLayout root = this.binding.root;
                                                                                                                                                        return root;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing. id holds the first one that failed, turned
        // into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the destroyed view tree is not kept alive while the fragment instance
        // lives on. Later callbacks see null.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base call runs first, so the dialog's own dismissal handling is finished before the
        // listener hears of it.
        super.onDismiss(dialogInterface);
        // The listener is optional.
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final SubscriptionViewModel getViewModel() {
        // The first call runs ViewModelFactory to resolve the model, and later calls return the
        // same instance.
        return (SubscriptionViewModel) this.viewModelLazy.getValue();
    }

    /** Plan prices from billing, then the payment line. */
    public final void onPlansLoaded(List<GCSubscriptionPlan> plans) {
        // Read without a null check. In this class the method is called only by plansObserver,
        // which LiveData invokes while the view lifecycle is started, when binding is set.
        GoatPaywallBinding b = this.binding;
        PaywallPlans.showPrices(this, plans, b.tvWeeklyPrice, b.tvMonthlyPrice, b.tvMonthlyPricePerWeek,
                b.tvYearlyPrice, b.tvYearlyPricePerWeek, b.tvYearlyPriceProfit);
        updatePaymentInstruction();
    }

    /**
     * The selected period: the selection frame over its card (the
     * weekly card for null), bold fonts on it, the badge, and six perks (yearly texts for perks 2
     * and 4 on the yearly plan), then the payment line.
     */
    public final void onPeriodSelected(SubscriptionPeriod period) {
        GoatPaywallBinding b = this.binding;
        // Only MONTHLY and YEARLY are tested, so any other value falls to the weekly card.
        View card = period == SubscriptionPeriod.MONTHLY ? b.cvMonthlyPayment
                : period == SubscriptionPeriod.YEARLY ? b.cvYearlyPayment : b.cvWeeklyPayment;
        PaywallPlans.showSelection(b.clSubscriptionPlan, b.vFgSelectedPayment, card);
        PaywallPlans.showFonts(period, b.tvWeeklyLabel, b.tvWeeklyPrice, b.tvMonthlyLabel, b.tvMonthlyPrice,
                b.tvYearlyLabel, b.tvYearlyPrice);
        // The badge text is reset on every selection, although it does not depend on the period.
        b.tvBoostBadge.setText(getString(R.string.g_c_subscription_paywall_goat_boost_badge));
        boolean yearly = period == SubscriptionPeriod.YEARLY;
        // A new list is built on each selection. Perks 2 and 4 are the only ones whose text
        // depends on the period.
        List<PerksAdapter.Perk> perks = new ArrayList<>();
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_infinity, getString(R.string.g_c_subscription_paywall_perk_1)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_light_on, getString(yearly ? R.string.g_c_subscription_paywall_perk_2_yearly : R.string.g_c_subscription_paywall_perk_2)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_multiline_text, getString(yearly ? R.string.g_c_subscription_paywall_perk_4_yearly : R.string.g_c_subscription_paywall_perk_4)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_paint_palette, getString(R.string.g_c_subscription_paywall_perk_5)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_arrow_up, getString(R.string.g_c_subscription_paywall_perk_6)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_profile_badge, getString(R.string.g_c_subscription_paywall_perk_7)));
        RecyclerView.Adapter<?> adapter = b.rvPerks.getAdapter();
        // If the adapter is not a PerksAdapter, the perk list is left as it is.
        if (adapter instanceof PerksAdapter) {
            ((PerksAdapter) adapter).setPerks(perks);
        }
        // updatePaymentInstruction reads selectedPeriod itself instead of taking period. Here that
        // is the same value, because this observer receives the LiveData's current value.
        updatePaymentInstruction();
    }
}
