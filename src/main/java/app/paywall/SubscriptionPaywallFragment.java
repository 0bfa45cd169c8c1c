/*
 * Shows a subscription paywall dialog with weekly, monthly and yearly plan cards, an optional
 * header for the UserGoat passed in its arguments, a perks list and a pay button. onCreate reads
 * that UserGoat and asks the shared SubscriptionViewModel to start billing. onCreateView binds the
 * views, wires the click handlers and then observes three LiveData streams. The selected period
 * (starting at YEARLY) and the loaded plans both lead to updateSubtitle, which rebuilds the
 * price-and-savings line. Pay disables its button and subscribes through the billing controller;
 * an OK billing status dismisses the dialog and any other status re-enables the button.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.KeyboardAwareDialogFragment;
import app.feed.post.RemoteConfigManager;
import images.ImageLoader;
import app.billing2.SubscriptionViewModel;
import app.billing.PurchaseCallback;
import app.text.ClickBinder;
import app.ui.binding.MyAIPaywallBinding;
import decorations.SpacingItemDecoration;
import app.ui.span.CustomTypefaceSpan;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCBoostPaywallButton;
import plus.adaptive.goatchat.data.model.SubscriptionOptionsRemoteConfig;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

/**
 * onCreate makes the dialog non-cancelable, so it closes through the close button, an OK billing
 * status or code calling dismiss. Each of these goes through onDismiss, which notifies
 * dismissListener.
 */
public final class SubscriptionPaywallFragment extends KeyboardAwareDialogFragment {
    public static final int $stable;
    /**
     * Resolved on the first getValue through ViewModelInitializer. LazyThreadSafetyMode.NONE does
     * no locking, so this must only be read from one thread; here that is the main thread, where
     * lifecycle callbacks, clicks and LiveData observers run.
     */
    public final Lazy viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run after the view is gone,
     * such as updateSubtitle and the purchase failure callback, checks it for null. The three
     * LiveData observers instead assert it is set, which holds because they are tied to the view
     * lifecycle.
     */
    public MyAIPaywallBinding binding;
    /**
     * Starts at YEARLY, so the yearly card is framed and the yearly perks are shown as soon as the
     * view becomes active. LiveData hands its current value to a newly active observer, so
     * onPeriodSelected runs without any tap.
     */
    public final MutableLiveData<GCSubscriptionPlan.SubscriptionPeriod> selectedPeriod;
    /**
     * Method reference to onPeriodSelected, registered against the view lifecycle owner in
     * onCreateView.
     */
    public final Observer<GCSubscriptionPlan.SubscriptionPeriod> selectedPeriodObserver;
    @SuppressLint("SetTextI18n")
    // The plans' prices.
    public final Observer<List<GCSubscriptionPlan>> subscriptionStateObserver;
    /**
     * A ResultHandler reacting to the billing controller's status stream.
     */
    public final Observer<BillingResult> purchaseStateObserver;
    /**
     * Optional; when set it is called from onDismiss on each dismissal.
     */
    public SubscriptionPaywallFragment.OnDismissListener dismissListener;
    /**
     * Read from the arguments in onCreate. When it is null, onCreateView hides the header section.
     */
    public UserGoat goat;

    static {
        $stable = 0;
    }

    /**
     * Only builds the lazy view model and the observer objects. No views exist yet, and Factory
     * sets the arguments after construction, so neither is touched here.
     */
    public SubscriptionPaywallFragment() {
        ViewModelInitializer initializer = new ViewModelInitializer(this);
        this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
        this.selectedPeriod = new MutableLiveData<>(GCSubscriptionPlan.SubscriptionPeriod.YEARLY);
        this.selectedPeriodObserver = this::onPeriodSelected;
        this.subscriptionStateObserver = this::onPlansLoaded;
        Observer<BillingResult> observer = this.new ResultHandler();
        this.purchaseStateObserver = observer;
    }

    /**
     * The base DialogFragment handling runs first, then the listener, so the listener is told only
     * after the dialog's own dismissal work is done.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }

    }

    /**
     * The observers were registered with the view lifecycle owner, so they are already detached
     * when this clears the binding. Any later update therefore cannot reach a destroyed view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Looks up each required child, builds the binding, configures the header, cards, links and
     * perks list, and registers the observers last. The order matters because every observer
     * dereferences the binding, and LiveData may call them with the current values as soon as the
     * view starts.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_fragment_g_c_subscription_paywall_my_a_i, container, false);
        // id of the view being looked up; reported if the layout lacks it
        int missingId;
        // A failed lookup breaks out of this labeled block with missingId still holding the absent
        // view's id. The code after the block then throws with that id's resource name. The block
        // only exits normally through the return at its end, once every lookup has succeeded.
        bindViews:
        {
            missingId = R.id.btn_pay;
            GCBoostPaywallButton btnPay = (GCBoostPaywallButton) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (btnPay == null) {
                break bindViews;
            }
            missingId = R.id.cl_app_bar;
            ConstraintLayout clAppBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (clAppBar == null) {
                break bindViews;
            }
            missingId = R.id.cl_iv_goat_avatar;
            // Several views are only checked to exist and are not kept in the binding; removing
            // one from the layout still makes onCreateView throw.
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.cl_my_a_i;
            ConstraintLayout clMyAI = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (clMyAI == null) {
                break bindViews;
            }
            missingId = R.id.cl_subscription_plan;
            ConstraintLayout clSubscriptionPlan = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (clSubscriptionPlan == null) {
                break bindViews;
            }
            missingId = R.id.cv_iv_goat_avatar;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.cv_monthly_payment;
            CardView cvMonthlyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (cvMonthlyPayment == null) {
                break bindViews;
            }
            missingId = R.id.cv_weekly_payment;
            CardView cvWeeklyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (cvWeeklyPayment == null) {
                break bindViews;
            }
            missingId = R.id.cv_yearly_payment;
            CardView cvYearlyPayment = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (cvYearlyPayment == null) {
                break bindViews;
            }
            missingId = R.id.iv_a_i_badge;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.iv_app_bar;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.iv_boost_badge;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.iv_btn_close;
            ImageView ivBtnClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (ivBtnClose == null) {
                break bindViews;
            }
            missingId = R.id.iv_goat_avatar;
            ImageView ivGoatAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (ivGoatAvatar == null) {
                break bindViews;
            }
            missingId = R.id.iv_verified_badge;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.nested_scroll_view;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.rv_perks;
            RecyclerView rvPerks = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (rvPerks == null) {
                break bindViews;
            }
            missingId = R.id.tv_app_bar;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tv_auto_renewal_terms;
            TextView tvAutoRenewalTerms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvAutoRenewalTerms == null) {
                break bindViews;
            }
            missingId = R.id.tv_boost_badge;
            TextView tvBoostBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvBoostBadge == null) {
                break bindViews;
            }
            missingId = R.id.tv_goat_name;
            TextView tvGoatName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvGoatName == null) {
                break bindViews;
            }
            missingId = R.id.tv_goat_nickname;
            TextView tvGoatNickname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvGoatNickname == null) {
                break bindViews;
            }
            missingId = R.id.tv_monthly_label;
            TextView tvMonthlyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvMonthlyLabel == null) {
                break bindViews;
            }
            missingId = R.id.tv_monthly_price;
            TextView tvMonthlyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvMonthlyPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_monthly_price_per_week;
            TextView tvMonthlyPricePerWeek = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvMonthlyPricePerWeek == null) {
                break bindViews;
            }
            missingId = R.id.tv_payment_instruction;
            TextView tvPaymentInstruction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvPaymentInstruction == null) {
                break bindViews;
            }
            missingId = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvPrivacyPolicy == null) {
                break bindViews;
            }
            missingId = R.id.tv_terms_of_use;
            TextView tvTermsOfUse = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvTermsOfUse == null) {
                break bindViews;
            }
            missingId = R.id.tv_weekly_label;
            TextView tvWeeklyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvWeeklyLabel == null) {
                break bindViews;
            }
            missingId = R.id.tv_weekly_price;
            TextView tvWeeklyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvWeeklyPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_yearly_label;
            TextView tvYearlyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvYearlyLabel == null) {
                break bindViews;
            }
            missingId = R.id.tv_yearly_most_popular;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tv_yearly_price;
            TextView tvYearlyPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvYearlyPrice == null) {
                break bindViews;
            }
            missingId = R.id.tv_yearly_price_per_week;
            TextView tvYearlyPricePerWeek = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvYearlyPricePerWeek == null) {
                break bindViews;
            }
            missingId = R.id.tv_yearly_price_profit;
            TextView tvYearlyPriceProfit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvYearlyPriceProfit == null) {
                break bindViews;
            }
            missingId = R.id.v_fg_selected_payment;
            View vFgSelectedPayment = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (vFgSelectedPayment == null) {
                break bindViews;
            }
            // Argument order must match MyAIPaywallBinding's constructor. Every argument is
            // non-null because of the checks above.
            this.binding = new MyAIPaywallBinding(
                    (ConstraintLayout) view,
                    btnPay,
                    clAppBar,
                    clMyAI,
                    clSubscriptionPlan,
                    cvMonthlyPayment,
                    cvWeeklyPayment,
                    cvYearlyPayment,
                    ivBtnClose,
                    ivGoatAvatar,
                    rvPerks,
                    tvAutoRenewalTerms,
                    tvBoostBadge,
                    tvGoatName,
                    tvGoatNickname,
                    tvMonthlyLabel,
                    tvMonthlyPrice,
                    tvMonthlyPricePerWeek,
                    tvPaymentInstruction,
                    tvPrivacyPolicy,
                    tvTermsOfUse,
                    tvWeeklyLabel,
                    tvWeeklyPrice,
                    tvYearlyLabel,
                    tvYearlyPrice,
                    tvYearlyPricePerWeek,
                    tvYearlyPriceProfit,
                    vFgSelectedPayment
            );
            // Tapping the close icon runs CloseClickAction, which dismisses the dialog.
            ClickBinder.bind(ivBtnClose, new CloseClickAction());
            // The close-button coroutine runs in the view lifecycle scope, so it is cancelled when
            // the view is destroyed and cannot outlive the binding it works on.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AnimateCloseBtnMyAICoroutine.animateCloseBtnMyAICoroutine(this, continuation));
            MyAIPaywallBinding current;
            UserGoat userGoat = this.goat;
            // Without a UserGoat the whole header section is hidden. With one, it is shown with
            // the name and nickname. The avatar is loaded only for a non-empty URL, so an empty
            // URL leaves the ImageView as inflated.
            if (userGoat == null) {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                View myAI = current.clMyAI;
                Intrinsics.checkNotNullExpressionValue(myAI, "binding.clMyAI");
                myAI.setVisibility(View.GONE);
            } else {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                View myAI = current.clMyAI;
                Intrinsics.checkNotNullExpressionValue(myAI, "binding.clMyAI");
                myAI.setVisibility(View.VISIBLE);
                String avatarUrl = userGoat.getAvatarUrl();
                if (avatarUrl.length() > 0) {
                    current = this.binding;
                    Intrinsics.checkNotNull(current);
                    ImageView avatar = current.ivGoatAvatar;
                    Intrinsics.checkNotNullExpressionValue(avatar, "binding.ivGoatAvatar");
                    ImageLoader.loadImage(avatar, avatarUrl, R.drawable.bg_image_loading);
                }

                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.tvGoatName.setText(userGoat.getName());

                MyAIPaywallBinding nicknameBinding = this.binding;
                Intrinsics.checkNotNull(nicknameBinding);
                // The nickname gets an "@" prefix, so a nickname "goat" displays as "@goat".
                String nickname = "@" + userGoat.getNickname();
                nicknameBinding.tvGoatNickname.setText(nickname);
            }

            // Read once per view creation. A change to the remote config therefore shows only the
            // next time onCreateView runs; a null config keeps every card visible.
            SubscriptionOptionsRemoteConfig config = RemoteConfigManager.getSubscriptionOptions();

            current = this.binding;
            Intrinsics.checkNotNull(current);
            View weeklyPayment = current.cvWeeklyPayment;
            Intrinsics.checkNotNullExpressionValue(weeklyPayment, "onCreateView$lambda$2");
            // a plan card is hidden only when the remote config explicitly disables it
            weeklyPayment.setVisibility(!(config != null
                    ? Intrinsics.areEqual(config.getWeekly(), Boolean.FALSE) : false) ? View.VISIBLE : View.GONE);
            // Tapping a card only sets selectedPeriod; the observer redraws the frame, fonts,
            // perks and subtitle. setValue notifies observers even when the value is unchanged, so
            // tapping the selected card again redraws the same state.
            weeklyPayment.setOnClickListener(v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.WEEKLY));

            current = this.binding;
            Intrinsics.checkNotNull(current);
            View monthlyPayment = current.cvMonthlyPayment;
            Intrinsics.checkNotNullExpressionValue(monthlyPayment, "onCreateView$lambda$4");
            // Same rule as the weekly card, written with the branches the other way round: only an
            // explicit FALSE from the config hides the card, while TRUE, a null flag or a null
            // config keep it visible.
            monthlyPayment.setVisibility((config != null
                    ? Intrinsics.areEqual(config.getMonthly(), Boolean.FALSE) : false) ? View.GONE : View.VISIBLE);
            monthlyPayment.setOnClickListener(v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.MONTHLY));

            current = this.binding;
            Intrinsics.checkNotNull(current);
            // The yearly card has no remote-config check and is always visible, so the default
            // YEARLY selection always points at a shown card.
            current.cvYearlyPayment.setOnClickListener(v -> selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.YEARLY));

            current = this.binding;
            Intrinsics.checkNotNull(current);
            TextView termsOfUse = current.tvTermsOfUse;
            // The underline is set on the TextView's Paint flags rather than through a span, so it
            // applies to the whole text whatever text is set later.
            Paint termsPaint = termsOfUse.getPaint();
            if (termsPaint != null) {
                termsPaint.setUnderlineText(true);
            }

            // TermsOfUseClick opens the terms URL, the same way the privacy-policy handler below
            // opens its URL.
            ClickBinder.bind(termsOfUse, new TermsOfUseClick(termsOfUse, this));

            current = this.binding;
            Intrinsics.checkNotNull(current);
            TextView privacyPolicy = current.tvPrivacyPolicy;
            Paint privacyPaint = privacyPolicy.getPaint();
            if (privacyPaint != null) {
                privacyPaint.setUnderlineText(true);
            }

            ClickBinder.bind(privacyPolicy, new PrivacyPolicyClick(privacyPolicy, this));

            current = this.binding;
            Intrinsics.checkNotNull(current);
            View autoRenewalTerms = current.tvAutoRenewalTerms;
            Intrinsics.checkNotNullExpressionValue(autoRenewalTerms, "onCreateView$lambda$8");
            // The auto-renewal terms text is hidden unconditionally on this paywall.
            autoRenewalTerms.setVisibility(View.GONE);

            current = this.binding;
            Intrinsics.checkNotNull(current);
            GCBoostPaywallButton payButton = current.btnPay;
            Intrinsics.checkNotNullExpressionValue(payButton, "binding.btnPay");
            // PayClickAction reads selectedPeriod and the view model's plans at tap time, not at
            // bind time.
            ClickBinder.bind(payButton, new PayClickAction());

            current = this.binding;
            Intrinsics.checkNotNull(current);
            RecyclerView perks = current.rvPerks;
            Context context = perks.getContext();
            // The perks list scrolls vertically and starts with a PerksAdapter; onPeriodSelected
            // fills it through setPerks, since that method only updates the adapter when it is a
            // PerksAdapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            perks.setLayoutManager(layoutManager);
            perks.setAdapter(new PerksAdapter());
            // applyDimension with unit 1 (dip) converts 8 dp to pixels using the screen density.
            // For example, 8 dp at density 2.0 gives 16.0, cast to 16 px between items.
            perks.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(1, 8.0F, perks.getResources().getDisplayMetrics())));

            // All three observers use the view lifecycle owner, so they stop before onDestroyView
            // clears the binding. When the view is created again they are registered afresh and
            // receive the latest values.
            this.selectedPeriod.observe(this.getViewLifecycleOwner(), this.selectedPeriodObserver);
            this.getViewModel().billingController.getSubscriptionsLiveData().observe(this.getViewLifecycleOwner(), this.subscriptionStateObserver);
            // If the status LiveData already holds a value when the view starts, ResultHandler
            // receives it at once. An OK status would then dismiss the dialog straight away, and
            // any other status re-enables the pay button.
            this.getViewModel().billingController.getStatusLiveData().observe(this.getViewLifecycleOwner(), this.purchaseStateObserver);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            ConstraintLayout root = current.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // getResourceName gives the full resource name of the missing id, so the exception names
        // the exact view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The first call runs ViewModelInitializer. The model lives in the activity's ViewModelStore,
     * so it outlasts this dialog and is the same instance anything else in that activity resolves
     * for SubscriptionViewModel.
     */
    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it creates the dialog, so it has to be set here in
        // onCreate, before that happens.
        this.setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_GCSubscriptionPaywall);
        // Back presses and taps outside the dialog do not close it; the close button, an OK
        // billing status or an explicit dismiss do.
        this.setCancelable(false);
        // From API 33 the typed getParcelable overload is used; older releases use the untyped
        // call and a cast. Both yield null when the fragment has no arguments or no entry under
        // "extra_my_a_i".
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            UserGoat parcelable;
            if (arguments != null) {
                parcelable = arguments.getParcelable("extra_my_a_i", UserGoat.class);
            } else {
                parcelable = null;
            }

            this.goat = parcelable;
        } else {
            Bundle arguments = this.getArguments();
            UserGoat parcelable;
            if (arguments != null) {
                parcelable = (UserGoat) arguments.getParcelable("extra_my_a_i");
            } else {
                parcelable = null;
            }

            this.goat = parcelable;
        }

        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        // Billing starts only while the fragment is attached to an activity. Without one, the
        // plans LiveData gets no new data from this call, and prices and subtitle keep whatever
        // state they had.
        if (activity != null) {
            // Connects to the store and loads the plans and purchases.
            this.getViewModel().startPurchase(activity);
        }

    }

    /**
     * Builds the payment line as "<symbol><price>/<unit>." followed by a space and a savings text.
     * The savings text is colored and, when the font loads, bold. It does nothing while there is
     * no binding. It uses the first plan whose period equals the selection, so duplicates for one
     * period are ignored.
     */
    public final void updateSubtitle() {
        GCSubscriptionPlan.SubscriptionPeriod selectedPlanPeriod = this.selectedPeriod.getValue();
        MyAIPaywallBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView subtitle = currentBinding.tvPaymentInstruction;
            if (subtitle != null) {
                Iterator plans = ((Iterable) this.getViewModel().getPlans()).iterator();

                Object found;
                while (true) {
                    if (plans.hasNext()) {
                        Object candidate = plans.next();
                        if (!(((GCSubscriptionPlan) candidate).getPeriod() == selectedPlanPeriod)) {
                            continue;
                        }

                        found = candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                GCSubscriptionPlan plan = (GCSubscriptionPlan) found;
                String priceText = null;
                if (plan != null) {
                    // The currency's symbol depends on the locale it is rendered for. A mapped
                    // locale from CurrencyLocales is used when present, otherwise the device
                    // default. This affects the symbol only, not the number.
                    Locale locale = (Locale) CurrencyLocales.getLocaleMap().get(plan.getCurrency());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }

                    String currencySymbol = plan.getCurrency().getSymbol(locale);
                    // This switch uses the raw ordinal. Ordinals 0 and 1 give a per-day price,
                    // price / 7.0 and price / 30.42; ordinal 2 gives a per-week price, price /
                    // 52.14; any other ordinal throws. For example, 7.0 at ordinal 0 gives 1.0 per
                    // day, and 104.28 at ordinal 2 gives 2.0 per week.
                    switch (plan.getPeriod().ordinal()) {
                        case 0: {
                            double pricePerDay = plan.getPrice() / 7.0;
                            priceText = new StringBuilder(currencySymbol).append(ImageLoader.formatNumber(pricePerDay, 0, 2)).append('/').append(this.getString(R.string.day)).toString();
                            break;
                        }
                        case 1: {
                            double pricePerDay = plan.getPrice() / 30.42;
                            priceText = new StringBuilder(currencySymbol).append(ImageLoader.formatNumber(pricePerDay, 0, 2)).append('/').append(this.getString(R.string.day)).toString();
                            break;
                        }
                        case 2: {
                            double pricePerWeek = plan.getPrice() / 52.14;
                            priceText = new StringBuilder(currencySymbol).append(ImageLoader.formatNumber(pricePerWeek, 0, 2)).append('/').append(this.getString(R.string.week)).toString();
                            break;
                        }
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }

                String calculation = priceText + ".";
                String savings = null;
                // Unlike the switch above, this one goes through WhenMappings, so its cases are 1
                // to 3. A null selection becomes -1 and, like an unmapped ordinal, falls to the
                // generic cancel-anytime text.
                switch (selectedPlanPeriod == null ? -1 : WhenMappings.$EnumSwitchMapping$0[selectedPlanPeriod.ordinal()]) {
                    case 1:
                        savings = this.getString(R.string.cancel_anytime_week);
                        break;
                    case 2:
                        savings = this.getString(R.string.cancel_anytime_month);
                        break;
                    case 3:
                        // The yearly case compares against the first weekly plan in the list.
                        // Without a yearly plan, a weekly plan or a non-zero weekly price, it
                        // falls back to the generic text.
                        if (plan != null) {
                            Iterator weeklyCandidates = ((Iterable) this.getViewModel().getPlans()).iterator();

                            while (true) {
                                if (weeklyCandidates.hasNext()) {
                                    Object candidate = weeklyCandidates.next();
                                    if (!(((GCSubscriptionPlan) candidate).getPeriod() == GCSubscriptionPlan.SubscriptionPeriod.WEEKLY)) {
                                        continue;
                                    }

                                    found = candidate;
                                    break;
                                }

                                found = null;
                                break;
                            }

                            GCSubscriptionPlan weeklyPlan = (GCSubscriptionPlan) found;
                            if (weeklyPlan != null) {
                                // a free weekly plan gives no meaningful saving
                                if (weeklyPlan.getPrice() == 0.0) {
                                    weeklyPlan = null;
                                }
                                if (weeklyPlan != null) {
                                    // percentage saved by paying yearly instead of weekly
                                    double discount = (1 - plan.getPrice() / 52.14 / weeklyPlan.getPrice()) * 100;
                                    // For example, a yearly price of 52.14 and a weekly price of
                                    // 2.0 give (1 - 1.0 / 2.0) * 100 = 50, shown as "50%". The int
                                    // cast truncates, so 33.9 shows as 33. A yearly price above
                                    // 52.14 weekly payments gives a negative figure.
                                    savings = this.getString(R.string.cancel_anytime_year,
                                            new StringBuilder().append((int) discount).append('%').toString());
                                }
                            }

                            if (savings == null) {
                                savings = this.getString(R.string.cancel_anytime);
                            }
                        } else {
                            savings = this.getString(R.string.cancel_anytime);
                        }
                        break;
                    default:
                        savings = this.getString(R.string.cancel_anytime);
                        break;
                }

                Intrinsics.checkNotNullExpressionValue(savings, "when (selectedPlanPeriod\u2026el_anytime)\n            }");
                // The single space between the two parts is counted in the span arithmetic below;
                // changing the separator shifts nothing, because start is derived from the savings
                // length.
                SpannableString spannable = new SpannableString(calculation + " " + savings);
                int textColor = androidx.core.content.ContextCompat.getColor(subtitle.getContext(), R.color.main_loading);
                // The span covers exactly the savings text at the end. For example, "$1/day." (7
                // chars) plus a space plus "Cancel anytime" (14 chars) gives 22 chars, so start is
                // 8 and end is 22.
                int start = spannable.length() - savings.length();
                int end = spannable.length();
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would
                // not take the color. The bold span below uses 34, SPAN_EXCLUSIVE_INCLUSIVE.
                spannable.setSpan(new ForegroundColorSpan(textColor), start, end, 33);

                // If the font resource cannot be loaded, the savings text keeps only its color and
                // the line is still shown.
                try {
                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(subtitle.getContext(), R.font.nunito_bold);
                    if (typeface != null) {
                        spannable.setSpan(new CustomTypefaceSpan(typeface), start, end, 34);
                    }
                } catch (Resources.NotFoundException ignored) {
                }

                subtitle.setText(spannable);
            }
        }

    }

    /**
     * Maps each SubscriptionPeriod ordinal 0, 1 and 2 to the case labels 1, 2 and 3 used in
     * updateSubtitle. Any entry left unset stays 0 and reaches that switch's default branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[GCSubscriptionPlan.SubscriptionPeriod.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public static final class Factory {
        /**
         * Stores the UserGoat under "extra_my_a_i", the key onCreate reads back. A null argument
         * is rejected by the check, so a paywall without the header only comes from an instance
         * built without this factory.
         */
        public static SubscriptionPaywallFragment newInstance(UserGoat myAI) {
            Intrinsics.checkNotNullParameter(myAI, "myAI");
            SubscriptionPaywallFragment fragment = new SubscriptionPaywallFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("extra_my_a_i", myAI)));
            return fragment;
        }
    }

    /**
     * Finds the first plan matching the selected period; when none is loaded for it, a tap does
     * nothing and the button stays enabled. Otherwise it disables the button and starts the
     * subscription through the view model's billing controller.
     */
    private final class PayClickAction extends Lambda implements Function0 {
        public PayClickAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SubscriptionPaywallFragment fragment = SubscriptionPaywallFragment.this;
            GCSubscriptionPlan.SubscriptionPeriod period = fragment.selectedPeriod.getValue();
            Iterator plans = ((Iterable) fragment.getViewModel().getPlans()).iterator();

            Object found;
            while (true) {
                if (plans.hasNext()) {
                    Object element = plans.next();
                    if (!(((GCSubscriptionPlan) element).getPeriod() == period)) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            GCSubscriptionPlan plan = (GCSubscriptionPlan) found;
            if (plan != null) {
                MyAIPaywallBinding currentBinding = fragment.binding;
                GCBoostPaywallButton payButton = null;
                if (currentBinding != null) {
                    payButton = currentBinding.btnPay;
                }
                if (payButton != null) {
                    // A disabled button ignores taps, so no second subscribe starts until a
                    // failure callback or a non-OK status re-enables it, or an OK status dismisses
                    // the dialog.
                    payButton.setEnabled(false);
                }

                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    SubscriptionViewModel model = fragment.getViewModel();
                    // The store reports the outcome through the purchase result; a failure to
                    // connect re-enables the pay button here.
                    PurchaseCallback callback = new PurchaseCallback() {
                        @Override
                        public void onFailure() {
                            // The binding is read when the failure arrives, not when the tap
                            // happened, so a view destroyed in between leaves nothing to
                            // re-enable.
                            MyAIPaywallBinding failedBinding = fragment.binding;
                            if (failedBinding != null) {
                                failedBinding.btnPay.setEnabled(true);
                            }
                        }

                        @Override
                        public void onSuccess() {
                        }
                    };
                    model.billingController.subscribe(activity, plan, callback);
                }
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Implemented by whoever opens the paywall and stored in dismissListener; onDismiss calls it
     * once per dismissal.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Declared as an inner class so it can reach this fragment's binding and dismiss; the
     * constructor creates one and stores it in purchaseStateObserver.
     */
    final class ResultHandler implements Observer<BillingResult> {
        public ResultHandler() {
        }

        @Override
        public final void onChanged(BillingResult result) {
            // The store's last billing result: OK closes the paywall. A failure keeps it open and
            // expects the binding to still exist.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                SubscriptionPaywallFragment.this.dismiss();
            } else {
                MyAIPaywallBinding currentBinding = SubscriptionPaywallFragment.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.btnPay.setEnabled(true);
            }

            return;
        }
    }

    private final class CloseClickAction extends Lambda implements Function0 {
        /**
         * onCreate sets the dialog non-cancelable, so back presses and outside taps do not close
         * it; this action calls dismiss directly.
         */
        public CloseClickAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SubscriptionPaywallFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    /** Plan prices from billing, then the payment line. */
    public final void onPlansLoaded(List<GCSubscriptionPlan> plans) {
        MyAIPaywallBinding b = this.binding;
        Intrinsics.checkNotNull(b);
        // PaywallPlans formats the prices into the given views. The subtitle is refreshed
        // afterwards because updateSubtitle reads getViewModel().getPlans(), and it may already
        // have run, from the period observer, before any plan was loaded.
        PaywallPlans.showPrices(this, plans, b.tvWeeklyPrice, b.tvMonthlyPrice, b.tvMonthlyPricePerWeek,
                b.tvYearlyPrice, b.tvYearlyPricePerWeek, b.tvYearlyPriceProfit);
        updateSubtitle();
    }

    /**
     * The selected period: the selection frame over its card (the
     * monthly card for null), bold fonts on it, the badge, and the perks (yearly texts for the
     * yearly plan), then the payment line.
     */
    public final void onPeriodSelected(GCSubscriptionPlan.SubscriptionPeriod period) {
        MyAIPaywallBinding b = this.binding;
        Intrinsics.checkNotNull(b);
        // WEEKLY and YEARLY pick their own card; MONTHLY and null both fall to the monthly card.
        View card = period == GCSubscriptionPlan.SubscriptionPeriod.WEEKLY ? b.cvWeeklyPayment
                : period == GCSubscriptionPlan.SubscriptionPeriod.YEARLY ? b.cvYearlyPayment : b.cvMonthlyPayment;
        PaywallPlans.showSelection(b.clSubscriptionPlan, b.vFgSelectedPayment, card);
        PaywallPlans.showFonts(period, b.tvWeeklyLabel, b.tvWeeklyPrice, b.tvMonthlyLabel, b.tvMonthlyPrice,
                b.tvYearlyLabel, b.tvYearlyPrice);
        boolean yearly = period == GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
        b.tvBoostBadge.setText(getString(yearly ? R.string.g_c_subscription_paywall_my_a_i_boost_badge_yearly_plan
                : R.string.g_c_subscription_paywall_my_a_i_boost_badge_base_plan));
        // The perks list has seven entries, or eight for the yearly plan, which adds the chart-bar
        // perk after the profile-badge perk. Perks 2 and 4 also switch to their yearly texts.
        List<PerksAdapter.Perk> perks = new ArrayList<>();
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_infinity, getString(R.string.g_c_subscription_paywall_perk_1)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_chat_room, getString(R.string.g_c_subscription_paywall_my_a_i_perk_9)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_light_on, getString(yearly ? R.string.g_c_subscription_paywall_perk_2_yearly : R.string.g_c_subscription_paywall_perk_2)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_profile_badge, getString(R.string.g_c_subscription_paywall_perk_7)));
        if (yearly) {
            perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_chart_bar, getString(R.string.g_c_subscription_paywall_my_a_i_perk_10)));
        }
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_multiline_text, getString(yearly ? R.string.g_c_subscription_paywall_perk_4_yearly : R.string.g_c_subscription_paywall_perk_4)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_paint_palette, getString(R.string.g_c_subscription_paywall_perk_5)));
        perks.add(new PerksAdapter.Perk(R.drawable.ic_perk_arrow_up, getString(R.string.g_c_subscription_paywall_perk_6)));
        RecyclerView.Adapter<?> adapter = b.rvPerks.getAdapter();
        // setPerks is only called when the adapter is a PerksAdapter, which onCreateView installs
        // before this observer is registered.
        if (adapter instanceof PerksAdapter) {
            ((PerksAdapter) adapter).setPerks(perks);
        }
        // The subtitle depends on the selection, so it is rebuilt after every period change.
        updateSubtitle();
    }
}
