/*
 * Routes each value delivered to an androidx.lifecycle Observer into a UI update on one screen,
 * picked by the integer kind fixed at construction. Every branch casts target to the screen or
 * callback type for its kind, and most also cast value to the type that screen expects, so a
 * mismatched pair fails with ClassCastException on the first emission. Branches read the screen's
 * view binding and most assert it is non-null, so an instance should only receive values while
 * that screen's views exist. Longer branches are moved into private helpers. List-backed adapters
 * are refreshed with DiffUtil, and each diff is computed before the adapter's backing list is
 * replaced.
 */
package app.observers;

import kotlin.collections.CollectionsKt;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import tone.ToneOfVoiceAdapter;
import app.assistant.AIAssistantFragment;
import app.binding.LayoutBindings;
import app.chat2.AssistantDashboardAdapter;
import app.chat3.BrideLinAdapter;
import app.chat3.BrideLinDialog;
import app.messageimages.GoatMessageImagesDialog;
import app.goatsbytag.GoatsByTagDialogFragment;
import app.imagegen.GenerateImageDialogFragment;
import app.imagegen.GeneratedImageAdapter;
import app.imagegen.ImageStyleAdapter;
import app.myai.create.MyAICreateFragment;
import app.myai.tags.ProfileTagAdapter;
import paywall.PerkAdapter;
import app.paywall.SubscriptionPaywallDialog;
import app.paywall.SubscriptionPaywallFragment;
import app.share.PosterShareDialog;
import app.share.TagAdapter;
import app.ui.binding.AIAssistantBinding;
import app.ui.binding.AppSettingsBinding;
import app.ui.binding.ChatIntroBinding;
import app.ui.binding.EditMyAIChatDesignBinding;
import app.ui.binding.EditMyAIChatIntroBinding;
import app.ui.binding.EditMyAICoverPageBinding;
import app.ui.binding.EditMyAIDocsBinding;
import app.ui.binding.EditMyAIToneOfVoiceBinding;
import app.ui.binding.GenerateImageBinding;
import app.ui.binding.BrideLinBinding;
import app.ui.binding.GoatCoverBinding;
import app.ui.binding.GoatPaywallBinding;
import app.ui.binding.GoatPreviewBinding;
import app.ui.binding.GoatsByTagBinding;
import app.ui.binding.MyAICreateBinding;
import app.ui.binding.MyAIPaywallBinding;
import app.ui.binding.MyAIPreviewBinding;
import app.ui.binding.PosterShareBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.dialog.LoadingDialogFragment;
import app.ui.goats.PopularGoatAdapter;
import app.ui.goats.TopRatedGoatAdapter;
import images.ImageLoader;
import explore.goat.GoatsFragment;
import goat.list.MyAIFragment;
import goatinfo.GoatInfoDialog;
import myai.ui.SelectMyAIChatBgImageDialogFragment;
import review.AppReviewRewardFragment;
import share.ShareDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCSettingsItem;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet;
import plus.adaptive.bridelin.data.model.goat.GoatSetTag;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment;
import plus.adaptive.goatchat.ui.myai.edit.cover.EditMyAICoverPageFragment;
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsFragment;
import plus.adaptive.goatchat.ui.myai.edit.intro.EditMyAIChatIntroFragment;
import plus.adaptive.goatchat.ui.myai.edit.tone.EditMyAIToneOfVoiceFragment;
import plus.adaptive.goatchat.ui.myai.email.MyAIEmailConfirmationFragment;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;

/**
 * Shared observer whose {@code kind} selects which screen {@code target} is and how the value is shown there.
 */
public final class ObserverDispatcher2 implements Observer<Object> {
    /**
     * Selects the branch taken in onChanged. Each value from 0 through 22 has its own case, and
     * any other value, negative ones included, falls to the default, which enables or disables the
     * notification toggle on the settings screen.
     */
    public final int kind;
    /**
     * The object the chosen kind updates: a fragment or dialog for most kinds, and a Function1
     * callback for kind 2. Its runtime class must match the cast made by that kind's branch.
     */
    public final Object target;

    /**
     * Both arguments are stored as given and never reassigned, so one instance always performs the
     * same kind of update on the same target for its whole life.
     */
    public ObserverDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // The three period constants are read once at the top because case 4 matches plans against
        // them and case 5 compares the selected period with them to choose fonts. Other kinds
        // ignore them.
        GCSubscriptionPlan.SubscriptionPeriod yearly = GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
        GCSubscriptionPlan.SubscriptionPeriod monthly = GCSubscriptionPlan.SubscriptionPeriod.MONTHLY;
        GCSubscriptionPlan.SubscriptionPeriod weekly = GCSubscriptionPlan.SubscriptionPeriod.WEEKLY;
        switch (kind) {
            case 0: {
                FeedView feedView = (FeedView) target;
                // Progress arrives as a fraction and is scaled to the bar's 0–100 range by
                // multiplying and truncating, so 0.425 becomes 42 and 1.0 becomes 100. A null
                // Float throws on unboxing.
                Float progress = (Float) value;
                LayoutBindings binding = feedView.binding;
                // checkNotNull throws when the binding field is null, so this kind must only fire
                // while the feed's views are bound. The same guard recurs throughout the class.
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.emptyView).setProgress((int) (progress.floatValue() * 100));
                return;
            }
            case 1: {
                AIAssistantFragment aIAssistantFragment = (AIAssistantFragment) target;
                Goat goat = (Goat) value;
                AIAssistantBinding binding2 = aIAssistantFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView imageView = binding2.ivGoat;
                // The loading drawable acts as the placeholder until the avatar URL has loaded.
                ImageLoader.load(imageView, goat.getAvatarUrl(), R.drawable.bg_image_loading);
                AssistantDashboardAdapter assistantDashboardAdapter = aIAssistantFragment.chatAdapter;
                // The adapter's goat is assigned before refreshItems so that the rebuilt rows
                // already see the new goat.
                assistantDashboardAdapter.goat = goat;
                assistantDashboardAdapter.refreshItems();
                return;
            }
            case 2: {
                Function1 callback = (Function1) target;
                // The value is forwarded unchanged, null included. This is the one kind whose
                // target is a callback rather than a screen.
                callback.invoke(value);
                return;
            }
            case 3: {
                GoatInfoDialog goatInfoDialog = (GoatInfoDialog) target;
                // A true value disables the settings item and false enables it. A null Boolean
                // throws on unboxing.
                Boolean bool = (Boolean) value;
                SettingsItemBinding binding3 = goatInfoDialog.binding;
                Intrinsics.checkNotNull(binding3);
                ((GCSettingsItem) binding3.settingsItem).setEnabled(!bool);
                return;
            }
            case 4: {
                SubscriptionPaywallDialog subscriptionPaywallDialog = (SubscriptionPaywallDialog) target;
                // The value is the list of available plans. A null list skips all three price
                // blocks, but updateCancelText still runs at the end.
                List list = (List) value;
                Map map = app.paywall.CurrencyLocales.getLocaleMap();
                GCSubscriptionPlan weeklyPlan = null;
                if (list != null) {
                    // Only the first plan with the weekly period is used and later duplicates are
                    // ignored. With no weekly plan, the weekly price label keeps its previous
                    // text.
                    for (Object item : (Iterable<?>) list) {
                        if (((GCSubscriptionPlan) item).getPeriod() == weekly) {
                            weeklyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (weeklyPlan != null) {
                    // The currency symbol is rendered in a locale looked up by the plan's
                    // currency. When the map has no entry, the device's default locale is used, so
                    // for unmapped currencies the symbol can differ between devices.
                    Locale locale = (Locale) map.get(weeklyPlan.getCurrency());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    String symbol = weeklyPlan.getCurrency().getSymbol(locale);
                    GoatPaywallBinding binding4 = subscriptionPaywallDialog.binding;
                    Intrinsics.checkNotNull(binding4);
                    // The displayed price is the symbol followed by ImageLoader.formatDecimal of
                    // the raw price. The same pattern is used for the monthly and yearly prices.
                    binding4.weeklyPrice.setText(symbol + ImageLoader.formatDecimal(weeklyPlan.getPrice(), 0, 6));
                }
                GCSubscriptionPlan monthlyPlan = null;
                if (list != null) {
                    for (Object item : (Iterable<?>) list) {
                        if (((GCSubscriptionPlan) item).getPeriod() == monthly) {
                            monthlyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (monthlyPlan != null) {
                    Locale locale = (Locale) map.get(monthlyPlan.getCurrency());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    String symbol2 = monthlyPlan.getCurrency().getSymbol(locale);
                    GoatPaywallBinding binding5 = subscriptionPaywallDialog.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.monthlyPrice.setText(symbol2 + ImageLoader.formatDecimal(monthlyPlan.getPrice(), 0, 6));
                    // The monthly price is divided by 4.35 to show a per-week equivalent next to
                    // the "/" and week label. For example, a monthly price of 8.70 gives 2.0,
                    // shown through formatDecimal with the same symbol.
                    double price = monthlyPlan.getPrice() / 4.35;
                    String perWeek = new StringBuilder().append(symbol2).append(ImageLoader.formatDecimal(price, 0, 6)).toString();
                    String week = subscriptionPaywallDialog.getString(R.string.week);
                    GoatPaywallBinding binding6 = subscriptionPaywallDialog.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.monthlyPerWeek.setText(perWeek + "/" + week);
                }
                GCSubscriptionPlan yearlyPlan = null;
                if (list != null) {
                    for (Object item : (Iterable<?>) list) {
                        if (((GCSubscriptionPlan) item).getPeriod() == yearly) {
                            yearlyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (yearlyPlan != null) {
                    Locale locale = (Locale) map.get(yearlyPlan.getCurrency());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    String symbol3 = yearlyPlan.getCurrency().getSymbol(locale);
                    GoatPaywallBinding binding7 = subscriptionPaywallDialog.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.yearlyPrice.setText(symbol3 + ImageLoader.formatDecimal(yearlyPlan.getPrice(), 0, 6));
                    // The yearly price is divided by 52.14 to get its per-week equivalent. For
                    // example, 104.28 a year gives 2.0 per week. This per-week figure also feeds
                    // the percentage below.
                    double price2 = yearlyPlan.getPrice() / 52.14;
                    String perWeek2 = new StringBuilder().append(symbol3).append(ImageLoader.formatDecimal(price2, 0, 6)).toString();
                    String week2 = subscriptionPaywallDialog.getString(R.string.week);
                    GoatPaywallBinding binding8 = subscriptionPaywallDialog.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.yearlyPerWeek.setText(perWeek2 + "/" + week2);
                    // Saving of the yearly plan against paying weekly
                    if (weeklyPlan != null && weeklyPlan.getPrice() != 0.0) {
                        // The percentage is how much lower the yearly per-week price is than the
                        // weekly price. A yearly per-week price of 2.0 against a weekly 4.0 gives
                        // (1 - 0.5) * 100 = 50, shown as "50%". The int cast truncates toward
                        // zero, so 49.9 shows 49. A yearly per-week price above the weekly price
                        // yields a negative number. The zero-price check keeps the division
                        // defined.
                        double profit = (1 - price2 / weeklyPlan.getPrice()) * 100;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append((int) profit);
                        stringBuilder.append('%');
                        String string = subscriptionPaywallDialog.getString(R.string.yearly_price_profit, stringBuilder.toString());
                        GoatPaywallBinding binding9 = subscriptionPaywallDialog.binding;
                        Intrinsics.checkNotNull(binding9);
                        binding9.yearlyProfit.setText(string);
                    }
                }
                // Runs after every plan list, even a null or empty one, so the cancel text is
                // refreshed whether or not any price was set.
                subscriptionPaywallDialog.updateCancelText();
                return;
            }
            case 5: {
                SubscriptionPaywallFragment subscriptionPaywallFragment = (SubscriptionPaywallFragment) target;
                // The value is the currently selected subscription period. Null is allowed and is
                // handled below like an unmatched period.
                GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = (GCSubscriptionPlan.SubscriptionPeriod) value;
                // A fresh ConstraintSet is cloned from the current root so that only
                // planContainer's constraints change. applyTo later writes the whole set back to
                // the same root.
                ConstraintSet constraintSet = new ConstraintSet();
                MyAIPaywallBinding myAIPaywallBinding = subscriptionPaywallFragment.binding;
                Intrinsics.checkNotNull(myAIPaywallBinding);
                constraintSet.clone(myAIPaywallBinding.root);
                // The period is turned into a case index through the fragment's lookup table, and
                // null gives -1. Index 2 picks the weekly plan view and 3 the yearly one. Every
                // other index, -1 included, picks the monthly plan view.
                int periodIndex = subscriptionPeriod == null ? -1
                        : SubscriptionPaywallFragment.WhenMappings.$SwitchMap$plus$adaptive$bridelin$marketplace$billing$GCSubscriptionPlan$SubscriptionPeriod[subscriptionPeriod.ordinal()];
                int id;
                if (periodIndex == 2) {
                    id = myAIPaywallBinding.weeklyPlan.getId();
                } else if (periodIndex == 3) {
                    id = myAIPaywallBinding.yearlyPlan.getId();
                } else {
                    id = myAIPaywallBinding.monthlyPlan.getId();
                }
                // Edge codes 3, 6, 7 and 4 are ConstraintSet's TOP, START, END and BOTTOM. Tying
                // each edge of planContainer to the same edge of the chosen plan view makes the
                // container cover exactly that plan's bounds.
                constraintSet.connect(myAIPaywallBinding.planContainer.getId(), 3, id, 3);
                constraintSet.connect(myAIPaywallBinding.planContainer.getId(), 6, id, 6);
                constraintSet.connect(myAIPaywallBinding.planContainer.getId(), 7, id, 7);
                constraintSet.connect(myAIPaywallBinding.planContainer.getId(), 4, id, 4);
                constraintSet.applyTo(myAIPaywallBinding.root);
                // The selected period's label and price switch to bold. Unselected labels use
                // medium and unselected prices use semibold. A null period leaves all six views
                // non-bold, even though the container is placed over the monthly plan.
                boolean weeklySelected = subscriptionPeriod == weekly;
                TextView textView = myAIPaywallBinding.weeklyLabel;
                try {
                    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), weeklySelected ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused) {
                }
                TextView textView2 = myAIPaywallBinding.weeklyPrice;
                try {
                    textView2.setTypeface(ResourcesCompat.getFont(textView2.getContext(), weeklySelected ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused2) {
                }
                boolean monthlySelected = subscriptionPeriod == monthly;
                TextView textView3 = myAIPaywallBinding.monthlyLabel;
                try {
                    textView3.setTypeface(ResourcesCompat.getFont(textView3.getContext(), monthlySelected ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused3) {
                }
                TextView textView4 = myAIPaywallBinding.monthlyPrice;
                try {
                    textView4.setTypeface(ResourcesCompat.getFont(textView4.getContext(), monthlySelected ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused4) {
                }
                boolean yearlySelected = subscriptionPeriod == yearly;
                TextView textView5 = myAIPaywallBinding.yearlyLabel;
                try {
                    textView5.setTypeface(ResourcesCompat.getFont(textView5.getContext(), yearlySelected ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused5) {
                }
                TextView textView6 = myAIPaywallBinding.yearlyPrice;
                try {
                    textView6.setTypeface(ResourcesCompat.getFont(textView6.getContext(), yearlySelected ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused6) {
                }
                // Only index 3, the yearly plan, gets the yearly badge text. Every other
                // selection, null included, gets the base-plan badge.
                myAIPaywallBinding.badgeText.setText(periodIndex == 3 ? subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_my_a_i_boost_badge_yearly_plan) : subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_my_a_i_boost_badge_base_plan));
                // The yearly list holds eight perks and the base list seven. The yearly list adds
                // the chart perk and uses the yearly variants of perks 2 and 4, while the other
                // entries appear in the same order in both lists.
                List listOf = periodIndex == 3
                        ? CollectionsKt.listOf(new PerkAdapter.PerkItem[]{
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_infinity, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_1)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_chat_room, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_my_a_i_perk_9)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_light_on, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_2_yearly)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_profile_badge, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_7)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_chart_bar, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_my_a_i_perk_10)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_multiline_text, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_4_yearly)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_paint_palette, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_5)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_arrow_up, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_6))})
                        : CollectionsKt.listOf(new PerkAdapter.PerkItem[]{
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_infinity, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_1)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_chat_room, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_my_a_i_perk_9)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_light_on, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_2)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_profile_badge, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_7)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_multiline_text, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_4)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_paint_palette, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_5)),
                                new PerkAdapter.PerkItem(R.drawable.ic_perk_arrow_up, subscriptionPaywallFragment.getString(R.string.g_c_subscription_paywall_perk_6))});
                RecyclerView.Adapter adapter = myAIPaywallBinding.perksList.getAdapter();
                // When the perks list has no adapter, or one that is not a PerkAdapter, the perks
                // are left as they were. The subtitle update below still runs.
                PerkAdapter perkAdapter = adapter instanceof PerkAdapter ? (PerkAdapter) adapter : null;
                if (perkAdapter != null) {
                    perkAdapter.setPerks(listOf);
                }
                subscriptionPaywallFragment.updateSubtitle();
                return;
            }
            case 6: {
                MyAIFragment myAIFragment = (MyAIFragment) target;
                // The value is ignored entirely. Any emission, null included, only asks the
                // fragment to recompute its send button state.
                myAIFragment.updateSendButtonState();
                return;
            }
            case 7: {
                GoatMessageImagesDialog goatMessageImagesDialog = (GoatMessageImagesDialog) target;
                // The position is a zero-based page index, while the counter reads one-based. For
                // example, position 2 with 10 images shows "3/10".
                Integer position = (Integer) value;
                ChatIntroBinding binding10 = goatMessageImagesDialog.binding;
                // Unlike most branches, a null binding is tolerated here and the update is simply
                // skipped.
                TextView counter = binding10 != null ? binding10.tvPageCounter : null;
                if (counter != null) {
                    StringBuilder builder = new StringBuilder().append(position.intValue() + 1).append('/');
                    List<Message.Image> images = goatMessageImagesDialog.images;
                    // The images list is read only when the counter view exists. If the field was
                    // never assigned, this throws UninitializedPropertyAccessException naming
                    // "images".
                    if (images == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("images");
                        throw null;
                    }
                    counter.setText(builder.append(images.size()).toString());
                }
                return;
            }
            case 8:
                updateShareProgress(target, value);
                return;
            case 9: {
                GoatsFragment goatsFragment = (GoatsFragment) target;
                // The top-rated and popular sections are diffed against each adapter's current
                // items. calculateDiff reads the old list synchronously, so it must run before
                // that list is cleared. dispatchUpdatesTo then sends item-level change events once
                // the new items are in place. The trending and new sections use setItems instead.
                GoatAggregateSet set = (GoatAggregateSet) value;
                List<Goat> topRatedBots = set.getTopRatedBots();
                TopRatedGoatAdapter topRatedAdapter = goatsFragment.topRatedAdapter;
                ArrayList topRatedItems = topRatedAdapter.items;
                DiffUtil.DiffResult topRatedDiff = DiffUtil.calculateDiff(new TopRatedGoatAdapter.DiffCallback(topRatedItems, topRatedBots));
                topRatedItems.clear();
                topRatedItems.addAll((Collection) topRatedBots);
                topRatedDiff.dispatchUpdatesTo(topRatedAdapter);
                // Trending and new items are handed to setItems, so how those two sections refresh
                // depends on their adapters.
                goatsFragment.trendingAdapter.setItems(set.getTrendingBots());
                List<Goat> popularBots = set.getPopularBots();
                PopularGoatAdapter popularAdapter = goatsFragment.popularAdapter;
                ArrayList popularItems = popularAdapter.items;
                DiffUtil.DiffResult popularDiff = DiffUtil.calculateDiff(new PopularGoatAdapter.DiffCallback(popularItems, popularBots));
                popularItems.clear();
                popularItems.addAll((Collection) popularBots);
                popularDiff.dispatchUpdatesTo(popularAdapter);
                goatsFragment.newAIAdapter.setItems(set.getNewAIBots());
                return;
            }
            case 10: {
                // The title depends on the value's runtime type. A set type maps to its section
                // header string, a GoatSetTag gives "#" plus its title (a tag titled "travel"
                // shows "#travel"), and anything else, null included, sets null text.
                GoatsByTagDialogFragment goatsByTagDialogFragment = (GoatsByTagDialogFragment) target;
                GoatsByTagBinding binding11 = goatsByTagDialogFragment.binding;
                Intrinsics.checkNotNull(binding11);
                String title;
                if (value instanceof GoatAggregateSet.Type) {
                    GoatAggregateSet.Type type = (GoatAggregateSet.Type) value;
                    switch (type) {
                        case TOP_RATED:
                            title = goatsByTagDialogFragment.getString(R.string.goat_set_top_rated_header);
                            break;
                        case TRENDING:
                            title = goatsByTagDialogFragment.getString(R.string.goat_set_trending_header);
                            break;
                        case POPULAR:
                            title = goatsByTagDialogFragment.getString(R.string.goat_set_popular_header);
                            break;
                        case NEW_AI:
                            title = goatsByTagDialogFragment.getString(R.string.goat_set_new_header);
                            break;
                        default:
                            // Raised only for a set type with no case above.
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    title = value instanceof GoatSetTag ? "#" + ((GoatSetTag) value).getTitle() : null;
                }
                binding11.tvTitle.setText(title);
                return;
            }
            case 11: {
                BrideLinDialog brideLinDialog = (BrideLinDialog) target;
                // Shows the goat's name, avatar, type badge and chat background, then updates the
                // message list so its goat rows use the new goat.
                Goat goat = (Goat) value;
                BrideLinBinding binding12 = brideLinDialog.binding;
                Intrinsics.checkNotNull(binding12);
                binding12.tvName.setText(goat.getName());
                ImageView goatImage = (ImageView) binding12.ivGoat;
                ImageLoader.load(goatImage, goat.getAvatarUrl(), R.drawable.bg_image_loading);
                IGoat.Type type = goat.getType();
                // The goat type is mapped to an index through the dialog's lookup table, and null
                // gives -1. Index 1 always shows the verified icon. Index 2 shows the boosted icon
                // only when isConfirmed is exactly TRUE, so false or null hide it, and it also
                // sets the background. Every other index hides the status icon.
                int typeIndex = type == null ? -1
                        : BrideLinDialog.WhenMappings.$SwitchMap$plus$adaptive$bridelin$data$model$goat$IGoat$Type[type.ordinal()];
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        View status = (ImageView) binding12.ivGoatStatus;
                        status.setVisibility(8);
                    } else {
                        ImageView status = (ImageView) binding12.ivGoatStatus;
                        status.setVisibility(Intrinsics.areEqual(goat.isConfirmed(), Boolean.TRUE) ? 0 : 8);
                        status.setImageResource(R.drawable.ic_boosted_filled);
                        String chatBgImageUrl = goat.getChatBgImageUrl();
                        // An empty or missing background URL uses the bundled chat drawable.
                        // Otherwise the URL loads with a gradient placeholder. Only type index 2
                        // touches the background, so the other types leave ivBg showing whatever
                        // it had before.
                        if (chatBgImageUrl == null || chatBgImageUrl.length() == 0) {
                            binding12.ivBg.setImageResource(R.drawable.bg_goat_chat);
                        } else {
                            ImageView background = binding12.ivBg;
                            ImageLoader.load(background, chatBgImageUrl, R.drawable.bg_goat_chat_gradient);
                        }
                    }
                } else {
                    ImageView status = (ImageView) binding12.ivGoatStatus;
                    status.setVisibility(0);
                    status.setImageResource(R.drawable.ic_verified_account_filled);
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding12.rvMessages).getAdapter();
                BrideLinAdapter chatAdapter = adapter instanceof BrideLinAdapter ? (BrideLinAdapter) adapter : null;
                // Items are rebuilt only when the adapter's goat differs from the new one by
                // equals, so repeated emissions of an equal goat do no list work. The adapter's
                // goat is updated before the rows are rebuilt.
                if (chatAdapter != null && !Intrinsics.areEqual(chatAdapter.goat, goat)) {
                    chatAdapter.goat = goat;
                    ArrayList items = chatAdapter.items;
                    // The new list is sized like the old one. Each GoatItem is replaced by a copy
                    // built with the new goat, and all other items are reused as the same objects,
                    // so the diff reports changes in goat rows only.
                    ArrayList updatedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (BrideLinAdapter.Item item : (ArrayList<BrideLinAdapter.Item>) items) {
                        if (item instanceof BrideLinAdapter.GoatItem) {
                            item = BrideLinAdapter.GoatItem.copy$default((BrideLinAdapter.GoatItem) item, goat, 0, 0, 14);
                        }
                        updatedItems.add(item);
                    }
                    // The diff must be calculated while items still holds the old rows, because
                    // items is the old list handed to the callback. Only after that is it cleared
                    // and refilled, and the updates dispatched.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BrideLinAdapter.DiffCallback(items, updatedItems));
                    items.clear();
                    items.addAll(updatedItems);
                    diffResult.dispatchUpdatesTo(chatAdapter);
                }
                return;
            }
            case 12: {
                MyAICreateFragment myAICreateFragment = (MyAICreateFragment) target;
                // A null goat sets up the screen for creating: create title and button, examples
                // shown and the preview card hidden. A non-null goat switches to update mode and
                // fills the preview card from the goat.
                UserGoat goat = (UserGoat) value;
                MyAICreateBinding binding13 = myAICreateFragment.binding;
                Intrinsics.checkNotNull(binding13);
                if (goat == null) {
                    ((TextView) binding13.tvTitle).setText(myAICreateFragment.getString(R.string.my_a_i_create_title));
                    ((MyAIButton) binding13.btnCreate).setText(myAICreateFragment.getString(R.string.create_my_a_i));
                    View examples = binding13.llExamples;
                    examples.setVisibility(0);
                    View previewRoot = ((MyAIPreviewBinding) binding13.iMyAI).root;
                    previewRoot.setVisibility(8);
                } else {
                    ((TextView) binding13.tvTitle).setText(myAICreateFragment.getString(R.string.my_a_i_update_title));
                    ((MyAIButton) binding13.btnCreate).setText(myAICreateFragment.getString(R.string.upgrade_my_a_i));
                    View examples = binding13.llExamples;
                    examples.setVisibility(8);
                    MyAIPreviewBinding preview = (MyAIPreviewBinding) binding13.iMyAI;
                    View previewRoot = preview.root;
                    previewRoot.setVisibility(0);
                    String headerText = goat.getHeaderText();
                    TextView header = preview.tvHeader;
                    // An empty or missing header falls back to the placeholder text for the create
                    // page.
                    if (headerText == null || headerText.length() == 0) {
                        header.setText(myAICreateFragment.getString(R.string.placeholder_my_a_i_header_on_create_page));
                    } else {
                        header.setText(headerText);
                    }
                    List<GoatXTag> tagWrappers = goat.getTagWrappers();
                    List tags;
                    if (tagWrappers != null) {
                        // Each GoatXTag wrapper is unwrapped to its tag. A null wrapper list
                        // becomes an empty list, so the empty check below treats missing and empty
                        // tags alike.
                        ArrayList tagList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) tagWrappers, 10));
                        for (GoatXTag tagWrapper : tagWrappers) {
                            tagList.add(tagWrapper.getTag());
                        }
                        tags = tagList;
                    } else {
                        tags = null;
                    }
                    if (tags == null) {
                        tags = EmptyList.INSTANCE;
                    }
                    RecyclerView.Adapter adapter = preview.rvTags.getAdapter();
                    ProfileTagAdapter tagAdapter = adapter instanceof ProfileTagAdapter ? (ProfileTagAdapter) adapter : null;
                    // Tags are only pushed when the preview's tag list has a ProfileTagAdapter. If
                    // not, neither the real tags nor the sample tags are shown.
                    if (!((Collection) tags).isEmpty()) {
                        if (tagAdapter != null) {
                            tagAdapter.setTags(tags);
                        }
                    } else {
                        // Sample tags shown while the goat has none yet
                        List sampleTags = CollectionsKt.listOf(new IGoat.Tag[]{new IGoat.Tag("1", "#hastag1"),
                                new IGoat.Tag("2", "#hastag2"), new IGoat.Tag("3", "#hastag3")});
                        if (tagAdapter != null) {
                            tagAdapter.setTags(sampleTags);
                        }
                    }
                    String avatarUrl = goat.getAvatarUrl();
                    String coverImageUrl = goat.getCoverImageUrl();
                    // The avatar URL is dereferenced without a null check, so this path needs a
                    // non-null URL. An empty URL leaves the avatar view as it was.
                    if (avatarUrl.length() > 0) {
                        ImageView avatar = preview.ivGoatAvatar;
                        ImageLoader.load(avatar, avatarUrl, R.drawable.bg_image_loading);
                    }
                    ImageView cover = preview.ivGoatBg;
                    // A missing or empty cover URL shows the bundled placeholder image instead of
                    // leaving the previous cover.
                    if (coverImageUrl == null || coverImageUrl.length() == 0) {
                        cover.setImageResource(R.drawable.my_a_i_background_image_placeholder);
                    } else {
                        ImageLoader.load(cover, coverImageUrl, R.drawable.bg_image_loading);
                    }
                    preview.tvName.setText(goat.getName());
                    preview.tvNickname.setText("@" + goat.getNickname());
                    // The preview's user and message counts are the fixed numbers 3900 and 42300
                    // passed through formatCount, not values read from the goat.
                    preview.tvUserCount.setText(ImageLoader.formatCount(3900));
                    preview.tvMessageCount.setText(ImageLoader.formatCount(42300));
                    View actionButtons = preview.llActionBtns;
                    // The action buttons stay hidden in this preview card.
                    actionButtons.setVisibility(8);
                }
                return;
            }
            case 13: {
                EditMyAIChatDesignFragment editMyAIChatDesignFragment = (EditMyAIChatDesignFragment) target;
                // While the value is true the save button is disabled, and false enables it again.
                // A null Boolean throws on unboxing.
                Boolean bool = (Boolean) value;
                EditMyAIChatDesignBinding binding14 = editMyAIChatDesignFragment.binding;
                Intrinsics.checkNotNull(binding14);
                ((MyAIButton) binding14.btnSave).setEnabled(!bool);
                return;
            }
            case 14: {
                EditMyAICoverPageFragment editMyAICoverPageFragment = (EditMyAICoverPageFragment) target;
                // Same rule for the cover-page editor: true disables its save button and false
                // enables it.
                Boolean bool = (Boolean) value;
                EditMyAICoverPageBinding binding15 = editMyAICoverPageFragment.binding;
                Intrinsics.checkNotNull(binding15);
                ((MyAIButton) binding15.btnSave).setEnabled(!bool);
                return;
            }
            case 15:
                bindAppBarGoat(value);
                return;
            case 16: {
                GenerateImageDialogFragment generateImageDialogFragment = (GenerateImageDialogFragment) target;
                // The type index 1 gives the cover-image title and hint and 2 the background-image
                // ones. Any other index, including -1 for null, gives the generic title and hint.
                ImageGenerationType type = (ImageGenerationType) value;
                GenerateImageBinding binding16 = generateImageDialogFragment.binding;
                Intrinsics.checkNotNull(binding16);
                int typeIndex = type == null ? -1
                        : GenerateImageDialogFragment.WhenMappings.$SwitchMap$plus$adaptive$bridelin$data$model$image$ImageGenerationType[type.ordinal()];
                String title = typeIndex != 1
                        ? typeIndex != 2 ? generateImageDialogFragment.getString(R.string.generate_image) : generateImageDialogFragment.getString(R.string.generate_background_image)
                        : generateImageDialogFragment.getString(R.string.generate_cover_image);
                binding16.tvTitle.setText(title);
                GenerateImageBinding binding17 = generateImageDialogFragment.binding;
                Intrinsics.checkNotNull(binding17);
                TextView hint = (TextView) binding17.tvHint;
                hint.setText(typeIndex != 1
                        ? typeIndex != 2 ? generateImageDialogFragment.getString(R.string.hint_generating_image)
                        : generateImageDialogFragment.getString(R.string.hint_generating_background_image)
                        : generateImageDialogFragment.getString(R.string.hint_generating_cover_image));
                // Each adapter keeps its own type and is notified only when that type actually
                // changes, so repeated emissions of the same type avoid a full rebind through
                // notifyDataSetChanged.
                GeneratedImageAdapter imageAdapter = generateImageDialogFragment.imageAdapter;
                if (imageAdapter.type != type) {
                    imageAdapter.type = type;
                    imageAdapter.notifyDataSetChanged();
                }
                ImageStyleAdapter styleAdapter = generateImageDialogFragment.styleAdapter;
                if (styleAdapter.type != type) {
                    styleAdapter.type = type;
                    styleAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 17:
                bindIntroGoat(value);
                return;
            case 18: {
                SelectMyAIChatBgImageDialogFragment selectFragment = (SelectMyAIChatBgImageDialogFragment) target;
                // A null goat is allowed: null is passed as the header's format argument and as
                // the name text, and the avatars keep their current images.
                UserGoat goat = (UserGoat) value;
                LayoutBindings binding18 = selectFragment.binding;
                Intrinsics.checkNotNull(binding18);
                ((TextView) binding18.tvHeader)
                        .setText(selectFragment.getString(R.string.select_my_a_i_chat_bg_image_header,
                                goat != null ? goat.getName() : null));
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                // The avatar URL is loaded into both the preview avatar and the responding-message
                // avatar, and only when it is non-empty.
                if (!(avatarUrl == null || avatarUrl.length() == 0)) {
                    LayoutBindings binding19 = selectFragment.binding;
                    Intrinsics.checkNotNull(binding19);
                    GoatPreviewBinding preview = (GoatPreviewBinding) binding19.goatPreview;
                    ImageView avatar = preview.ivGoatAvatar;
                    ImageLoader.load(avatar, avatarUrl, R.drawable.bg_image_loading);
                    ImageView respondingAvatar = (ImageView) preview.iGoatMsgResponding.ivGoat;
                    ImageLoader.load(respondingAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                LayoutBindings binding20 = selectFragment.binding;
                Intrinsics.checkNotNull(binding20);
                ((GoatPreviewBinding) binding20.goatPreview).tvName.setText(goat != null ? goat.getName() : null);
                return;
            }
            case 19: {
                EditMyAIToneOfVoiceFragment editMyAIToneOfVoiceFragment = (EditMyAIToneOfVoiceFragment) target;
                // The value is the complete list of tone settings. It replaces the adapter's items
                // through a diff computed before the old list is cleared. With no
                // ToneOfVoiceAdapter attached, nothing changes.
                List settings = (List) value;
                EditMyAIToneOfVoiceBinding binding21 = editMyAIToneOfVoiceFragment.binding;
                Intrinsics.checkNotNull(binding21);
                RecyclerView.Adapter adapter = binding21.rvSettings.getAdapter();
                ToneOfVoiceAdapter toneAdapter = adapter instanceof ToneOfVoiceAdapter ? (ToneOfVoiceAdapter) adapter : null;
                if (toneAdapter != null) {
                    ArrayList items = toneAdapter.items;
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ToneOfVoiceAdapter.DiffCallback(items, settings));
                    items.clear();
                    items.addAll((Collection) settings);
                    diffResult.dispatchUpdatesTo(toneAdapter);
                }
                return;
            }
            case 20:
                bindMyAiAppBar(value);
                return;
            case 21:
                bindGoatDetails(value);
                return;
            case 22: {
                Fragment fragment = (AppReviewRewardFragment) target;
                Boolean isGenerating = (Boolean) value;
                // The dialog is looked up in the child fragment manager by the
                // LoadingDialogFragment class's simple name, the same tag used when showing it.
                // This lets a second true value reuse the existing dialog and lets false dismiss
                // the one found.
                String tag = Reflection.getOrCreateKotlinClass(LoadingDialogFragment.class).getSimpleName();
                Fragment existing = fragment.getChildFragmentManager().findFragmentByTag(tag);
                DialogFragment loadingDialog = existing instanceof LoadingDialogFragment ? (LoadingDialogFragment) existing : null;
                // Unboxing makes a null value throw. True shows a loading dialog only when none is
                // found, and false dismisses one only when it exists.
                if (isGenerating) {
                    if (loadingDialog == null) {
                        new LoadingDialogFragment().show(fragment.getChildFragmentManager(), tag);
                    }
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            default:
                // Every kind outside 0 through 22 ends up here, so a wrong kind surfaces as a
                // ClassCastException on the settings fragment cast.
                updateSettingsToggle(value);
                return;
        }
    }

    /**
     * Fills the documents editor's app bar from the goat. An empty or missing avatar shows the
     * placeholder and hides the avatar card, otherwise the reverse happens and the avatar loads,
     * so exactly one of the two is visible. A null goat counts as having neither avatar nor name,
     * and an empty name makes the title fall back to the create string.
     */
    private final void bindAppBarGoat(Object value) {
        EditMyAIDocsFragment editMyAIDocsFragment = (EditMyAIDocsFragment) target;
        UserGoat goat = (UserGoat) value;
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            EditMyAIDocsBinding binding = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.ivAppBarGoatAvatarPlaceholder;
            view.setVisibility(0);
            EditMyAIDocsBinding binding2 = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding2);
            View cardView = binding2.cvIvAppBarGoatAvatar;
            cardView.setVisibility(8);
        } else {
            EditMyAIDocsBinding binding3 = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding3);
            View view2 = binding3.ivAppBarGoatAvatarPlaceholder;
            view2.setVisibility(8);
            EditMyAIDocsBinding binding4 = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding4);
            View cardView2 = binding4.cvIvAppBarGoatAvatar;
            cardView2.setVisibility(0);
            EditMyAIDocsBinding binding5 = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding5);
            ImageView imageView = binding5.ivAppBarGoatAvatar;
            ImageLoader.load(imageView, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            EditMyAIDocsBinding binding6 = editMyAIDocsFragment.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.appBarTitle.setText(editMyAIDocsFragment.getString(R.string.create));
            return;
        }
        EditMyAIDocsBinding binding7 = editMyAIDocsFragment.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.appBarTitle.setText(name);
    }

    /**
     * Fills the share poster's cover layout from the goat, which must be non-null because its
     * getters are called directly. The cover check uses isBlank, so a whitespace-only URL also
     * gets the placeholder, unlike the isEmpty checks elsewhere in this class. The header text is
     * set as returned, null included.
     */
    private final void bindGoatDetails(Object value) {
        PosterShareDialog posterShareDialog = (PosterShareDialog) target;
        UserGoat goat = (UserGoat) value;
        PosterShareBinding binding = posterShareDialog.binding;
        Intrinsics.checkNotNull(binding);
        GoatCoverBinding goatCoverBinding = (GoatCoverBinding) binding.coverLayout;
        String coverImageUrl = goat.getCoverImageUrl();
        if (coverImageUrl == null || kotlin.text.StringsKt.isBlank(coverImageUrl)) {
            goatCoverBinding.ivBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
        } else {
            ImageView imageView = goatCoverBinding.ivBg;
            ImageLoader.load(imageView, coverImageUrl, R.drawable.bg_image_loading);
        }
        goatCoverBinding.tvHeader.setText(goat.getHeaderText());
        List<GoatXTag> tagWrappers = goat.getTagWrappers();
        List tags;
        if (tagWrappers != null) {
            ArrayList tagList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) tagWrappers, 10));
            for (GoatXTag tagWrapper : tagWrappers) {
                tagList.add(tagWrapper.getTag());
            }
            tags = tagList;
        } else {
            tags = null;
        }
        if (tags == null) {
            tags = EmptyList.INSTANCE;
        }
        // Tags go through a TagDiffCallback computed against the adapter's current list before
        // that list is cleared and refilled. A null wrapper list becomes an empty one, which
        // removes every shown tag.
        RecyclerView.Adapter adapter = goatCoverBinding.rvTags.getAdapter();
        TagAdapter tagAdapter = adapter instanceof TagAdapter ? (TagAdapter) adapter : null;
        if (tagAdapter != null) {
            ArrayList currentTags = tagAdapter.tags;
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TagAdapter.TagDiffCallback(currentTags, tags));
            currentTags.clear();
            currentTags.addAll((Collection) tags);
            diffResult.dispatchUpdatesTo(tagAdapter);
        }
        String avatarUrl = goat.getAvatarUrl();
        if (avatarUrl.length() > 0) {
            // Unit code 1 is TypedValue.COMPLEX_UNIT_DIP, so 22 dp is converted to pixels for the
            // current density. At density 3.0 this is 66, and at 2.625 it is 57.75, which the int
            // cast truncates to 57. That pixel size goes to loadSized.
            int size = (int) TypedValue.applyDimension(1, 22.0F, posterShareDialog.getResources().getDisplayMetrics());
            ImageView imageView2 = goatCoverBinding.ivGoatAvatar;
            ImageLoader.loadSized(imageView2, avatarUrl, size);
        }
        goatCoverBinding.tvName.setText(goat.getName());
        goatCoverBinding.tvNickname.setText("@" + goat.getNickname());
        Integer userCount = goat.getUserCount();
        // Missing user or message counts are shown as formatCount(0) rather than left blank.
        goatCoverBinding.tvUserCount.setText(ImageLoader.formatCount(userCount != null ? userCount.intValue() : 0));
        Integer messageCount = goat.getMessageCount();
        goatCoverBinding.tvMessageCount.setText(ImageLoader.formatCount(messageCount != null ? messageCount.intValue() : 0));
    }

    /**
     * True disables the notification toggle and false enables it again. A null Boolean throws on
     * unboxing.
     */
    private final void updateSettingsToggle(Object value) {
        AppSettingsFragment appSettingsFragment = (AppSettingsFragment) target;
        Boolean bool = (Boolean) value;
        AppSettingsBinding binding = appSettingsFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.notificationToggle.setEnabled(!bool);
    }

    /**
     * Fills the chat-intro editor from the goat, and a null goat sends every field to its
     * fallback. The avatar goes to both the app bar and the chat preview, and the name goes to the
     * app bar title and the chat preview name.
     */
    private final void bindIntroGoat(Object value) {
        EditMyAIChatIntroFragment editMyAIChatIntroFragment = (EditMyAIChatIntroFragment) target;
        UserGoat goat = (UserGoat) value;
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        String chatBgImageUrl = goat != null ? goat.getChatBgImageUrl() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            EditMyAIChatIntroBinding binding = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.ivAppBarGoatAvatarPlaceholder;
            view.setVisibility(0);
            EditMyAIChatIntroBinding binding2 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding2);
            View cardView = binding2.cvIvAppBarGoatAvatar;
            cardView.setVisibility(8);
        } else {
            EditMyAIChatIntroBinding binding3 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding3);
            View view2 = binding3.ivAppBarGoatAvatarPlaceholder;
            view2.setVisibility(8);
            EditMyAIChatIntroBinding binding4 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding4);
            View cardView2 = binding4.cvIvAppBarGoatAvatar;
            cardView2.setVisibility(0);
            EditMyAIChatIntroBinding binding5 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding5);
            ImageView imageView = binding5.ivAppBarGoatAvatar;
            ImageLoader.load(imageView, avatarUrl, R.drawable.bg_image_loading);
            EditMyAIChatIntroBinding binding6 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding6);
            ImageView imageView2 = binding6.iChat.ivGoat;
            ImageLoader.load(imageView2, avatarUrl, R.drawable.bg_image_loading);
        }
        // With no name, the title falls back to the create string and the chat preview's name view
        // keeps its previous text.
        if (name == null || name.length() == 0) {
            EditMyAIChatIntroBinding binding7 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding7);
            binding7.appBarTitle.setText(editMyAIChatIntroFragment.getString(R.string.create));
        } else {
            EditMyAIChatIntroBinding binding8 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.appBarTitle.setText(name);
            EditMyAIChatIntroBinding binding9 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding9);
            binding9.iChat.tvName.setText(name);
        }
        EditMyAIChatIntroBinding binding10 = editMyAIChatIntroFragment.binding;
        Intrinsics.checkNotNull(binding10);
        ChatIntroBinding chatIntroBinding = binding10.iChat;
        // A missing or empty chat background URL shows the bundled placeholder image. Otherwise
        // the URL loads behind the chat preview.
        if (chatBgImageUrl == null || chatBgImageUrl.length() == 0) {
            chatIntroBinding.ivBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
        } else {
            ImageView imageView3 = chatIntroBinding.ivBg;
            ImageLoader.load(imageView3, chatBgImageUrl, R.drawable.bg_image_loading);
        }
        EditMyAIChatIntroBinding binding11 = editMyAIChatIntroFragment.binding;
        Intrinsics.checkNotNull(binding11);
        // The tutorial and the three popular-message fields are filled only while empty, so text
        // already there, including anything the user typed, survives later emissions. Once a field
        // is filled, a changed goat no longer updates it.
        if (binding11.tutorialText.getText().length() == 0) {
            String str = null;
            if (goat != null) {
                String tutorialInfo = goat.getTutorialInfo();
                // Empty tutorial info counts as missing and yields the placeholder.
                if (tutorialInfo != null && tutorialInfo.length() > 0) {
                    str = tutorialInfo;
                }
            }
            if (str == null) {
                str = editMyAIChatIntroFragment.getString(R.string.placeholder_my_a_i_chat_intro_tutorial);
            }
            EditMyAIChatIntroBinding binding12 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding12);
            binding12.tutorialText.setText(str);
        }
        EditMyAIChatIntroBinding binding13 = editMyAIChatIntroFragment.binding;
        Intrinsics.checkNotNull(binding13);
        if (binding13.popularMsg1.getText().length() == 0) {
            List<IGoat.PopularMessage> popularMessages;
            IGoat.PopularMessage popularMessage;
            String message;
            // Popular messages are taken by position 0, 1 and 2 using getOrNull, and a null list,
            // a short list or a null message each fall back to the placeholder. With two messages,
            // fields 1 and 2 come from the goat and field 3 from its placeholder. An empty-string
            // message is written as is, which leaves the field empty so the next emission fills it
            // again.
            if (goat == null || (popularMessages = goat.getPopularMessages()) == null
                    || (popularMessage = kotlin.collections.CollectionsKt.getOrNull(popularMessages, 0)) == null || (message = popularMessage.getMessage()) == null) {
                message = editMyAIChatIntroFragment.getString(R.string.placeholder_my_a_i_popular_msg_1);
            }
            EditMyAIChatIntroBinding binding14 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding14);
            binding14.popularMsg1.setText(message);
        }
        EditMyAIChatIntroBinding binding15 = editMyAIChatIntroFragment.binding;
        Intrinsics.checkNotNull(binding15);
        if (binding15.popularMsg2.getText().length() == 0) {
            List<IGoat.PopularMessage> popularMessages2;
            IGoat.PopularMessage popularMessage2;
            String message2;
            if (goat == null || (popularMessages2 = goat.getPopularMessages()) == null
                    || (popularMessage2 = kotlin.collections.CollectionsKt.getOrNull(popularMessages2, 1)) == null || (message2 = popularMessage2.getMessage()) == null) {
                message2 = editMyAIChatIntroFragment.getString(R.string.placeholder_my_a_i_popular_msg_2);
            }
            EditMyAIChatIntroBinding binding16 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding16);
            binding16.popularMsg2.setText(message2);
        }
        EditMyAIChatIntroBinding binding17 = editMyAIChatIntroFragment.binding;
        Intrinsics.checkNotNull(binding17);
        if (binding17.popularMsg3.getText().length() == 0) {
            List<IGoat.PopularMessage> popularMessages3;
            IGoat.PopularMessage popularMessage3;
            String message3;
            if (goat == null || (popularMessages3 = goat.getPopularMessages()) == null
                    || (popularMessage3 = kotlin.collections.CollectionsKt.getOrNull(popularMessages3, 2)) == null || (message3 = popularMessage3.getMessage()) == null) {
                message3 = editMyAIChatIntroFragment.getString(R.string.placeholder_my_a_i_popular_msg_3);
            }
            EditMyAIChatIntroBinding binding18 = editMyAIChatIntroFragment.binding;
            Intrinsics.checkNotNull(binding18);
            binding18.popularMsg3.setText(message3);
        }
    }

    /**
     * Same avatar and name logic as the documents app bar, applied to the email confirmation
     * screen, where the name or the create string goes into subtitleText.
     */
    private final void bindMyAiAppBar(Object value) {
        MyAIEmailConfirmationFragment myAIEmailConfirmationFragment = (MyAIEmailConfirmationFragment) target;
        UserGoat goat = (UserGoat) value;
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            SettingsItemBinding binding = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.ivAppBarGoatAvatarPlaceholder;
            view.setVisibility(0);
            SettingsItemBinding binding2 = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding2);
            View cardView = binding2.cvIvAppBarGoatAvatar;
            cardView.setVisibility(8);
        } else {
            SettingsItemBinding binding3 = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding3);
            View view2 = binding3.ivAppBarGoatAvatarPlaceholder;
            view2.setVisibility(8);
            SettingsItemBinding binding4 = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding4);
            View cardView2 = binding4.cvIvAppBarGoatAvatar;
            cardView2.setVisibility(0);
            SettingsItemBinding binding5 = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding5);
            ImageView imageView = binding5.ivAppBarGoatAvatar;
            ImageLoader.load(imageView, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            SettingsItemBinding binding6 = myAIEmailConfirmationFragment.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.subtitleText.setText(myAIEmailConfirmationFragment.getString(R.string.create));
            return;
        }
        SettingsItemBinding binding7 = myAIEmailConfirmationFragment.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.subtitleText.setText(name);
    }

    /**
     * Static because it uses only its parameters. True shows the progress bar and hides the share
     * options, and false does the reverse, so exactly one of them is visible. A null Boolean
     * throws on unboxing.
     */
    private static final void updateShareProgress(Object target, Object value) {
        ShareDialogFragment shareDialogFragment = (ShareDialogFragment) target;
        Boolean bool = (Boolean) value;
        ShareDialogBinding binding = shareDialogFragment.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.rvShareOptions;
        view.setVisibility(!bool.booleanValue() ? 0 : 8);
        ShareDialogBinding binding2 = shareDialogFragment.binding;
        Intrinsics.checkNotNull(binding2);
        View view2 = binding2.pbShare;
        view2.setVisibility(bool.booleanValue() ? 0 : 8);
    }
}
