/*
 * Shared helpers for the paywall screens' plan observers. find picks a plan by period. showPrices
 * writes each present plan's price with its currency symbol and per-week figures. showSelection
 * and showFonts mark the selected card. symbol relies on CurrencyLocales for a locale that writes
 * the currency's own sign. Views whose plan is missing keep the text they had.
 */
package app.paywall;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Locale;

import images.ImageLoader;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan.SubscriptionPeriod;
import plus.adaptive.goatchat.R;

/**
 * What the three paywalls' plan observers do alike: the prices of the loaded plans, and the
 * selection frame and fonts of the selected plan card.
 */
final class PaywallPlans {
    private PaywallPlans() {
    }

    /** The first plan of the period, or null; later plans of the same period are ignored. */
    static GCSubscriptionPlan find(List<?> plans, SubscriptionPeriod period) {
        if (plans != null) {
            for (Object item : plans) {
                // Every element is cast to GCSubscriptionPlan, so the list must hold only plans. A
                // null list returns null, as an unmatched period does.
                if (((GCSubscriptionPlan) item).getPeriod() == period) {
                    return (GCSubscriptionPlan) item;
                }
            }
        }
        return null;
    }

    /** The currency's symbol as the locale mapped to it writes it, else as the device's locale does. */
    static String symbol(GCSubscriptionPlan plan) {
        Locale locale = CurrencyLocales.getLocaleMap().get(plan.getCurrency());
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return plan.getCurrency().getSymbol(locale);
    }

    /**
     * Writes the price of each plan present; the monthly and yearly cards also show the price per
     * week (4.35 weeks a month, 52.14 a year), and the yearly card the saving against the weekly
     * plan, cut toward zero ("Save 33%"), when the weekly plan exists and is not free.
     */
    static void showPrices(Fragment fragment, List<?> plans, TextView weeklyPrice, TextView monthlyPrice,
                           TextView monthlyPerWeek, TextView yearlyPrice, TextView yearlyPerWeek, TextView yearlyProfit) {
        String week = fragment.getString(R.string.week);
        GCSubscriptionPlan weekly = find(plans, SubscriptionPeriod.WEEKLY);
        if (weekly != null) {
            weeklyPrice.setText(symbol(weekly) + ImageLoader.formatNumber(weekly.getPrice(), 0, 2));
        }
        GCSubscriptionPlan monthly = find(plans, SubscriptionPeriod.MONTHLY);
        if (monthly != null) {
            String symbol = symbol(monthly);
            monthlyPrice.setText(symbol + ImageLoader.formatNumber(monthly.getPrice(), 0, 2));
            // For example, 9.99 a month gives 9.99 / 4.35, about 2.2966 a week, before formatting.
            monthlyPerWeek.setText(symbol + ImageLoader.formatNumber(monthly.getPrice() / 4.35, 0, 2) + "/" + week);
        }
        GCSubscriptionPlan yearly = find(plans, SubscriptionPeriod.YEARLY);
        if (yearly != null) {
            String symbol = symbol(yearly);
            yearlyPrice.setText(symbol + ImageLoader.formatNumber(yearly.getPrice(), 0, 2));
            // For example, 52.14 a year gives 1.00 a week.
            double perWeek = yearly.getPrice() / 52.14;
            yearlyPerWeek.setText(symbol + ImageLoader.formatNumber(perWeek, 0, 2) + "/" + week);
            // A zero weekly price would divide by zero, so the saving then stays unset.
            if (weekly != null && weekly.getPrice() != 0.0) {
                // For example, yearly 52.14 (1.00 a week) against weekly 1.50 gives (1 - 1/1.5) *
                // 100 = 33.33, which the int cast turns into 33%.
                double profit = (1 - perWeek / weekly.getPrice()) * 100;
                yearlyProfit.setText(fragment.getString(R.string.yearly_price_profit, ((int) profit) + "%"));
            }
        }
    }

    /** Pins the selection frame's four sides to the selected card, so it covers exactly that card. */
    static void showSelection(ConstraintLayout parent, View selection, View card) {
        ConstraintSet set = new ConstraintSet();
        // Cloning first keeps every other constraint in the layout, so only the selection's four
        // sides change.
        set.clone(parent);
        set.connect(selection.getId(), ConstraintSet.TOP, card.getId(), ConstraintSet.TOP);
        set.connect(selection.getId(), ConstraintSet.START, card.getId(), ConstraintSet.START);
        set.connect(selection.getId(), ConstraintSet.END, card.getId(), ConstraintSet.END);
        set.connect(selection.getId(), ConstraintSet.BOTTOM, card.getId(), ConstraintSet.BOTTOM);
        set.applyTo(parent);
    }

    /** The selected card's label and price in bold, the others' label medium and price semibold. */
    static void showFonts(SubscriptionPeriod period, TextView weeklyLabel, TextView weeklyPrice, TextView monthlyLabel,
                          TextView monthlyPrice, TextView yearlyLabel, TextView yearlyPrice) {
        // All six views are set on every call, so the card selected before goes back to the plain
        // fonts.
        setFont(weeklyLabel, period == SubscriptionPeriod.WEEKLY ? R.font.nunito_bold : R.font.nunito_medium);
        setFont(weeklyPrice, period == SubscriptionPeriod.WEEKLY ? R.font.nunito_bold : R.font.nunito_semibold);
        setFont(monthlyLabel, period == SubscriptionPeriod.MONTHLY ? R.font.nunito_bold : R.font.nunito_medium);
        setFont(monthlyPrice, period == SubscriptionPeriod.MONTHLY ? R.font.nunito_bold : R.font.nunito_semibold);
        setFont(yearlyLabel, period == SubscriptionPeriod.YEARLY ? R.font.nunito_bold : R.font.nunito_medium);
        setFont(yearlyPrice, period == SubscriptionPeriod.YEARLY ? R.font.nunito_bold : R.font.nunito_semibold);
    }

    /** A font that cannot be loaded leaves the view's typeface as it is. */
    private static void setFont(TextView view, int fontRes) {
        try {
            // ResourcesCompat.getFont loads the font synchronously and throws NotFoundException
            // when the font cannot be retrieved.
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        } catch (Resources.NotFoundException ignored) {
        }
    }
}
