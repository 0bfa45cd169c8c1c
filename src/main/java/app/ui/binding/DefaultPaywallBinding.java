/*
 * Plain holder of twenty-four views, filled through one constructor and read through public final
 * fields; nothing here looks views up, inflates or checks for null. The fields come in per-period
 * groups: a weekly, monthly and yearly card, each with a label and a price. Shared parts include
 * the pay button, the perks list, the close button and the legal links.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import plus.adaptive.goatchat.core.ui.view.GCBoostPaywallButton;

/**
 * Views of layout/dialog_fragment_g_c_subscription_paywall_default.xml (GCSubscriptionPaywallDialog); the dialog looks them up and builds this with its
 * constructor.
 */
public final class DefaultPaywallBinding {
    public final ConstraintLayout root;
    public final GCBoostPaywallButton btnPay;
    public final ConstraintLayout clAppBar;
    public final ConstraintLayout clSubscriptionPlan;
    public final CardView cvMonthlyPayment;
    public final CardView cvWeeklyPayment;
    public final CardView cvYearlyPayment;
    public final ImageView ivBtnClose;
    public final RecyclerView rvPerks;
    public final TextView tvAutoRenewalTerms;
    public final TextView tvBoostBadge;
    /**
     * Monthly and yearly each have a per-week price view; weekly has only a label and a price, and
     * only yearly has a profit view.
     */
    public final TextView tvMonthlyLabel;
    public final TextView tvMonthlyPrice;
    public final TextView tvMonthlyPricePerWeek;
    public final TextView tvPaymentInstruction;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTermsOfUse;
    public final TextView tvWeeklyLabel;
    public final TextView tvWeeklyPrice;
    public final TextView tvYearlyLabel;
    public final TextView tvYearlyPrice;
    public final TextView tvYearlyPricePerWeek;
    public final TextView tvYearlyPriceProfit;
    /**
     * A single plain View, not one per period.
     */
    public final View vFgSelectedPayment;

    /**
     * The twenty-four parameters are positional and many share the TextView type, so a caller that
     * swaps two price arguments still compiles; the order must follow the field list above.
     */
    public DefaultPaywallBinding(ConstraintLayout root, GCBoostPaywallButton btnPay, ConstraintLayout clAppBar, ConstraintLayout clSubscriptionPlan, CardView cvMonthlyPayment, CardView cvWeeklyPayment, CardView cvYearlyPayment, ImageView ivBtnClose, RecyclerView rvPerks, TextView tvAutoRenewalTerms, TextView tvBoostBadge, TextView tvMonthlyLabel, TextView tvMonthlyPrice, TextView tvMonthlyPricePerWeek, TextView tvPaymentInstruction, TextView tvPrivacyPolicy, TextView tvTermsOfUse, TextView tvWeeklyLabel, TextView tvWeeklyPrice, TextView tvYearlyLabel, TextView tvYearlyPrice, TextView tvYearlyPricePerWeek, TextView tvYearlyPriceProfit, View vFgSelectedPayment) {
        this.root = root;
        this.btnPay = btnPay;
        this.clAppBar = clAppBar;
        this.clSubscriptionPlan = clSubscriptionPlan;
        this.cvMonthlyPayment = cvMonthlyPayment;
        this.cvWeeklyPayment = cvWeeklyPayment;
        this.cvYearlyPayment = cvYearlyPayment;
        this.ivBtnClose = ivBtnClose;
        this.rvPerks = rvPerks;
        this.tvAutoRenewalTerms = tvAutoRenewalTerms;
        this.tvBoostBadge = tvBoostBadge;
        this.tvMonthlyLabel = tvMonthlyLabel;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPricePerWeek = tvMonthlyPricePerWeek;
        this.tvPaymentInstruction = tvPaymentInstruction;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvWeeklyLabel = tvWeeklyLabel;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvYearlyLabel = tvYearlyLabel;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvYearlyPricePerWeek = tvYearlyPricePerWeek;
        this.tvYearlyPriceProfit = tvYearlyPriceProfit;
        this.vFgSelectedPayment = vFgSelectedPayment;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
