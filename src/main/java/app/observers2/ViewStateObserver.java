/*
 * Routes LiveData emissions to one of many screens. The int kind chosen at construction picks a
 * branch in onChanged, which casts the held Fragment and the emitted value to the types that
 * branch expects, then writes the value into that screen's view binding, adapters or dialog
 * window. Kinds 0 to 25 each have their own branch, kind 20 delegates to bindGoat, and every other
 * kind falls to the contact-screen branch. The observer keeps no state beyond its two final
 * fields; everything a branch reads or changes lives in the owner fragment. It must be built with
 * an owner whose class matches its kind and receive values only while that owner's binding is set,
 * because branches dereference binding fields directly.
 */
package app.observers2;

import app.ui.goats.CoverColors;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.AIAssistantFragment;

import app.chat.ui.AssistantChatFragment;
import app.chat.ui.SystemBarsHelper;

import app.text.ClickBinder;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.myai.consumer.ChatFragment;

import app.ui.binding.DefaultPaywallBinding;
import databinding.DialogAiFileViewerBinding;
import databinding.DialogFileRequestBinding;
import databinding.DialogGenerateImageBinding;
import databinding.DialogImagePreviewBinding;
import databinding.DialogSelectMyAiCoverBinding;
import databinding.FragmentAiAssistantBinding;
import databinding.FragmentAppSettingsBinding;
import databinding.FragmentEditMyAiAccessBinding;
import databinding.FragmentEditMyAiBioBinding;
import databinding.FragmentEditMyAiChatDesignBinding;
import databinding.FragmentEditMyAiCoverPageBinding;
import databinding.FragmentEditMyAiDocsBinding;
import databinding.FragmentEditMyAiInstructionsBinding;
import databinding.FragmentEditMyAiSocialMediaLinksBinding;
import databinding.FragmentMyAiEmailConfirmationBinding;
import databinding.FragmentMyAiShareBinding;
import databinding.ItemGoatCoverBinding;
import databinding.ItemGoatMessageBinding;
import databinding.LayoutAppBarLoadStateBinding;
import databinding.LayoutBodyLoadStateBinding;

import app.feed.GCFeedFragment;

import app.assistant.fileviewer.AiFileViewerFragment;
import fileviewer.FileRequestDialog;

import app.goat.ui.GoatInfoAdapter;
import goatinfo.GoatInfoDialog;

import goatinfoviews.DialogGoatInfoBinding;

import androidx.core.graphics.ColorUtils;

import app.imagegen.GenerateImageDialogFragment;
import imagegen.GeneratedImagesAdapter;

import images.ImageLoader;

import app.interests2.UserInterestsPickerDialogFragment;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Reflection;

import app.ui.dialog.LoadingDialogFragment;

import paging.FeedPageData;


import app.paywall.GCSubscriptionPaywallDialog;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.IUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.myai.edit.access.EditMyAIAccessFragment;
import plus.adaptive.goatchat.ui.myai.edit.bio.EditMyAIBioFragment;
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment;
import plus.adaptive.goatchat.ui.myai.edit.cover.EditMyAICoverPageFragment;
import plus.adaptive.goatchat.ui.myai.edit.cover.SelectMyAICoverDialogFragment;
import plus.adaptive.goatchat.ui.myai.edit.docs.EditMyAIDocsFragment;
import plus.adaptive.goatchat.ui.myai.edit.instructions.EditMyAIInstructionsFragment;
import plus.adaptive.goatchat.ui.myai.edit.social.EditMyAISocialMediaLinksFragment;
import plus.adaptive.goatchat.ui.myai.edit.tone.EditMyAIToneOfVoiceFragment;
import plus.adaptive.goatchat.ui.myai.email.MyAIEmailConfirmationFragment;
import plus.adaptive.goatchat.ui.myai.share.MyAIShareFragment;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsAdapter;
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment;
import plus.adaptive.goatchat.ui.settings.support.ContactUsFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import status.StatusDialogFragment;

/**
 * Shared LiveData observer; {@code kind} selects which screen reacts to the emitted value.
 */
public final class ViewStateObserver implements Observer {

    /**
     * Selects the branch of onChanged and so also fixes which Fragment subclass owner must be and
     * which type each emitted value must have; for example kind 0 expects an ImagePreviewDialog
     * owner and Uri values. A mismatch is not detected here but at the first emission, as a
     * ClassCastException from the casts.
     */
    public final int kind;
    /**
     * Screen the chosen branch writes into; every branch casts it to one concrete fragment type
     * and reads its public binding, adapters or view model, so it must be exactly the fragment its
     * kind stands for.
     */
    public final Fragment owner;

    /**
     * Stores both values without any check; nothing about the pairing is validated until onChanged
     * runs.
     */
    public ViewStateObserver(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Handles one emission: the switch on kind picks the branch, the branch casts owner and value,
     * then updates views. LiveData delivers observer callbacks on the main thread, so the view
     * calls here run directly without posting.
     */
    @Override
    public final void onChanged(Object o) {
        // Kind 20 goes to bindGoat; kinds 0 to 19 and 21 to 25 have inline branches; any other
        // kind, negatives included, reaches the default branch.
        switch (kind) {
            case 20:
                bindGoat(o);
                break;
            case 0: {
                // Kind 0: the emitted Uri is loaded into the preview image, so each new Uri
                // replaces what the view showed before.
                ImagePreviewDialog dialog = (ImagePreviewDialog) owner;
                Uri imageUri = (Uri) o;
                int marker = ImagePreviewDialog.INIT_MARKER;
                DialogImagePreviewBinding binding = dialog.binding;
                ImageView imageView = (ImageView) binding.ivImage;
                ImageLoader.loadUri(imageView, imageUri);
                break;
            }
            case 1: {
                // Kind 1: the boost button, its icon and label, and the subscription icon of the
                // assistant screen all follow the emitted subscription state.
                AIAssistantFragment fragment = (AIAssistantFragment) owner;
                GCSubscriptionState state = (GCSubscriptionState) o;
                int marker = AIAssistantFragment.INIT_MARKER;
                // ACTIVE gets the outlined look in the main colour and has both click listeners
                // removed, so an active subscriber has nothing to tap; every other state, null
                // included, takes the filled white look below.
                if (state == GCSubscriptionState.ACTIVE) {
                    FragmentAiAssistantBinding binding = fragment.binding;
                    View boostButton = binding.boostButton;
                    boostButton.setBackgroundResource(R.drawable.bg_stroke_main_12);
                    boostButton.setOnClickListener(null);
                    fragment.binding.subscriptionIcon.setOnClickListener(null);
                    // requireContext throws if the fragment is not attached, so emissions must
                    // arrive only while it is.
                    int color = ContextCompat.getColor(fragment.requireContext(), R.color.main);
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    fragment.binding.boostIcon.setColorFilter(colorFilter);
                    String boosted = fragment.getString(R.string.boosted);
                    TextView tvBoost = fragment.binding.tvBoost;
                    tvBoost.setText(boosted);
                    tvBoost.setTextColor(color);
                } else {
                    FragmentAiAssistantBinding binding = fragment.binding;
                    LinearLayout boostButton = binding.boostButton;
                    boostButton.setBackgroundResource(R.drawable.bg_main_12);
                    // The state is turned into a small index through the switch map; a null state
                    // becomes -1, which matches none of 1, 2 or 3 and so ends in the branch that
                    // clears the listener. Indexes 1, 2 and 3 bind ShowUnacknowledgedToastLinear,
                    // BillingDialogAction and LaunchBillingFlow respectively.
                    int index;
                    if (state == null) {
                        index = -1;
                    } else {
                        index = AIAssistantFragment.SwitchMaps.$SwitchMap$plus$adaptive$bridelin$marketplace$billing$GCSubscriptionState[state.ordinal()];
                    }
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                boostButton.setOnClickListener(null);
                            } else {
                                ClickBinder.bind(boostButton, new AIAssistantFragment.LaunchBillingFlow(fragment));
                            }
                        } else {
                            ClickBinder.bind(boostButton, new AIAssistantFragment.BillingDialogAction(fragment));
                        }
                    } else {
                        ClickBinder.bind(boostButton, new AIAssistantFragment.ShowUnacknowledgedToastLinear(fragment, boostButton));
                    }
                    // The subscription icon repeats the same lookup with its own action classes in
                    // the same order, so for any given state the icon and the button trigger the
                    // same kind of action.
                    FragmentAiAssistantBinding binding2 = fragment.binding;
                    int iconIndex;
                    if (state == null) {
                        iconIndex = -1;
                    } else {
                        iconIndex = AIAssistantFragment.SwitchMaps.$SwitchMap$plus$adaptive$bridelin$marketplace$billing$GCSubscriptionState[state.ordinal()];
                    }
                    View subscriptionIcon = binding2.subscriptionIcon;
                    if (iconIndex != 1) {
                        if (iconIndex != 2) {
                            if (iconIndex != 3) {
                                subscriptionIcon.setOnClickListener(null);
                            } else {
                                ClickBinder.bind(subscriptionIcon, new AIAssistantFragment.LaunchBillingFlowAlt(fragment));
                            }
                        } else {
                            ClickBinder.bind(subscriptionIcon, new AIAssistantFragment.BillingDialogActionAlt(fragment));
                        }
                    } else {
                        ClickBinder.bind(subscriptionIcon, new AIAssistantFragment.ShowUnacknowledgedToastView(fragment, subscriptionIcon));
                    }
                    // Colour filter and text colour are both white here and both main in the
                    // active branch, so switching between states back and forth fully restores
                    // each look.
                    int color = ContextCompat.getColor(fragment.requireContext(), R.color.white);
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    fragment.binding.boostIcon.setColorFilter(colorFilter);
                    String boostAi = fragment.getString(R.string.boost_ai);
                    TextView tvBoost = fragment.binding.tvBoost;
                    tvBoost.setText(boostAi);
                    tvBoost.setTextColor(color);
                }
                break;
            }
            case 2: {
                // Kind 2: the Boolean itself is never read; each emission only makes the dialog
                // recompute itself through updateState.
                StatusDialogFragment dialog = (StatusDialogFragment) owner;
                Boolean value = (Boolean) o;
                int marker = StatusDialogFragment.INIT_MARKER;
                dialog.updateState();
                break;
            }
            case 3: {
                // Kind 3: as with kind 2, the value is ignored and only triggers refreshViews.
                AssistantChatFragment assistantChatFragment = (AssistantChatFragment) owner;
                Boolean value = (Boolean) o;
                int marker = AssistantChatFragment.INIT_MARKER;
                assistantChatFragment.refreshViews();
                break;
            }
            case 4: {
                // Kind 4: the emitted text replaces the viewer's text; a null string shows as
                // empty, as TextView.setText treats null.
                AiFileViewerFragment aiFileViewerFragment = (AiFileViewerFragment) owner;
                String str = (String) o;
                int marker = AiFileViewerFragment.INIT_MARKER;
                DialogAiFileViewerBinding binding = aiFileViewerFragment.binding;
                ((TextView) binding.tvText).setText(str);
                break;
            }
            case 5: {
                // Kind 5: the loading overlay is visible (0) while a request runs and gone (8)
                // otherwise, and updateState runs after the overlay has been switched on every
                // emission.
                FileRequestDialog fileRequestDialog = (FileRequestDialog) owner;
                Boolean requesting = (Boolean) o;
                int marker = FileRequestDialog.INIT_MARKER;
                DialogFileRequestBinding binding = fileRequestDialog.binding;
                View clLoading = binding.clLoading;
                clLoading.setVisibility(requesting.booleanValue() ? 0 : 8);
                fileRequestDialog.updateState();
                break;
            }
            case 6: {
                // Kind 6: fills the paywall price texts from the emitted list of plans. For each
                // period the first plan with that period wins; a period absent from the list, or a
                // null list, leaves that period's texts as they were.
                GCSubscriptionPaywallDialog gCSubscriptionPaywallDialog = (GCSubscriptionPaywallDialog) owner;
                List list = (List) o;
                int marker = GCSubscriptionPaywallDialog.INIT_MARKER;
                // Gives the locale used to render each currency's symbol; a currency with no entry
                // falls back to the device's default locale.
                Map currencyNames = app.paywall.CurrencyLocales.getLocaleMap();
                GCSubscriptionPlan weeklyPlan = null;
                if (list != null) {
                    for (Object item : list) {
                        // Every element is cast to GCSubscriptionPlan, so the list must hold plans
                        // only; the weekly plan must be found before the yearly block, which reads
                        // it for the saving figure.
                        if (((GCSubscriptionPlan) item).getPeriod() == GCSubscriptionPlan.SubscriptionPeriod.WEEKLY) {
                            weeklyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (weeklyPlan != null) {
                    Locale weeklyPriceLocale = (Locale) currencyNames.get(weeklyPlan.getCurrency());
                    if (weeklyPriceLocale == null) {
                        weeklyPriceLocale = Locale.getDefault();
                    }
                    // The symbol comes from the plan's currency rendered for the chosen locale, so
                    // the same currency can show differently depending on the map entry.
                    String weeklySymbol = weeklyPlan.getCurrency().getSymbol(weeklyPriceLocale);
                    DefaultPaywallBinding defaultPaywallBinding = gCSubscriptionPaywallDialog.binding;
                    StringBuilder sb = new StringBuilder();
                    sb.append(weeklySymbol);
                    // The price text is the symbol directly followed by the formatted number, with
                    // no space between them.
                    sb.append(ImageLoader.formatNumber(weeklyPlan.getPrice(), 0, 6));
                    defaultPaywallBinding.tvWeeklyPrice.setText(sb.toString());
                }
                GCSubscriptionPlan monthlyPlan = null;
                if (list != null) {
                    for (Object item : list) {
                        if (((GCSubscriptionPlan) item).getPeriod() == GCSubscriptionPlan.SubscriptionPeriod.MONTHLY) {
                            monthlyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (monthlyPlan != null) {
                    Locale monthlyPriceLocale = (Locale) currencyNames.get(monthlyPlan.getCurrency());
                    if (monthlyPriceLocale == null) {
                        monthlyPriceLocale = Locale.getDefault();
                    }
                    String monthlySymbol = monthlyPlan.getCurrency().getSymbol(monthlyPriceLocale);
                    DefaultPaywallBinding defaultPaywallBinding2 = gCSubscriptionPaywallDialog.binding;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(monthlySymbol);
                    sb2.append(ImageLoader.formatNumber(monthlyPlan.getPrice(), 0, 6));
                    defaultPaywallBinding2.tvMonthlyPrice.setText(sb2.toString());
                    // Dividing by 4.35 yields the per-week figure; a monthly price of 8.70 gives
                    // 2.00, shown as symbol, number, a slash and the localized word for week.
                    double perWeek = monthlyPlan.getPrice() / 4.35;
                    String perWeekPrice = new StringBuilder().append(monthlySymbol).append(ImageLoader.formatNumber(perWeek, 0, 6)).toString();
                    String week = gCSubscriptionPaywallDialog.getString(R.string.week);
                    DefaultPaywallBinding defaultPaywallBinding3 = gCSubscriptionPaywallDialog.binding;
                    defaultPaywallBinding3.tvMonthlyPerWeek.setText(perWeekPrice + "/" + week);
                }
                GCSubscriptionPlan yearlyPlan = null;
                if (list != null) {
                    for (Object item : list) {
                        if (((GCSubscriptionPlan) item).getPeriod() == GCSubscriptionPlan.SubscriptionPeriod.YEARLY) {
                            yearlyPlan = (GCSubscriptionPlan) item;
                            break;
                        }
                    }
                }
                if (yearlyPlan != null) {
                    Locale yearlyPriceLocale = (Locale) currencyNames.get(yearlyPlan.getCurrency());
                    if (yearlyPriceLocale == null) {
                        yearlyPriceLocale = Locale.getDefault();
                    }
                    String yearlySymbol = yearlyPlan.getCurrency().getSymbol(yearlyPriceLocale);
                    DefaultPaywallBinding defaultPaywallBinding4 = gCSubscriptionPaywallDialog.binding;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(yearlySymbol);
                    sb4.append(ImageLoader.formatNumber(yearlyPlan.getPrice(), 0, 6));
                    defaultPaywallBinding4.tvYearlyPrice.setText(sb4.toString());
                    // Same per-week display for the yearly plan using 52.14: a yearly price of
                    // 52.14 gives 1.00 per week.
                    double perWeek2 = yearlyPlan.getPrice() / 52.14;
                    String perWeekPrice2 = new StringBuilder().append(yearlySymbol).append(ImageLoader.formatNumber(perWeek2, 0, 6)).toString();
                    String week2 = gCSubscriptionPaywallDialog.getString(R.string.week);
                    DefaultPaywallBinding defaultPaywallBinding5 = gCSubscriptionPaywallDialog.binding;
                    defaultPaywallBinding5.tvYearlyPerWeek.setText(perWeekPrice2 + "/" + week2);
                    // The saving needs the weekly plan found earlier and a nonzero weekly price,
                    // which keeps the division off zero. The int cast truncates: 1.00 a week
                    // yearly against 3.00 weekly gives (1 - 1/3) x 100 = 66.67, shown as 66%. A
                    // yearly per-week price above the weekly price yields a negative figure.
                    if (weeklyPlan != null && weeklyPlan.getPrice() != 0.0d) {
                        // saving of the yearly plan against paying weekly, in percent
                        double price = (1 - perWeek2 / weeklyPlan.getPrice()) * 100;
                        String profit = gCSubscriptionPaywallDialog.getString(R.string.yearly_price_profit, new StringBuilder().append((int) price).append('%').toString());
                        DefaultPaywallBinding defaultPaywallBinding6 = gCSubscriptionPaywallDialog.binding;
                        defaultPaywallBinding6.tvYearlyProfit.setText(profit);
                    }
                }
                // Runs on every emission, even when none of the three periods was found.
                gCSubscriptionPaywallDialog.refreshPlans();
                break;
            }
            case 7: {
                // Kind 7: pushes the clearing flag into the list adapter and refreshes it; when
                // the RecyclerView has no adapter or one of another type, the emission is ignored.
                GoatInfoDialog goatInfoDialog = (GoatInfoDialog) owner;
                Boolean isClearing = (Boolean) o;
                int marker = GoatInfoDialog.INIT_MARKER;
                DialogGoatInfoBinding binding = goatInfoDialog.binding;
                RecyclerView.Adapter adapter = ((RecyclerView) binding.rvItems).getAdapter();
                GoatInfoAdapter goatInfoAdapter = adapter instanceof GoatInfoAdapter ? (GoatInfoAdapter) adapter : null;
                if (goatInfoAdapter != null) {
                    goatInfoAdapter.isClearing = isClearing;
                    goatInfoAdapter.refreshItems();
                }
                break;
            }
            case 8: {
                // Kind 8: shows or dismisses a loading dialog in the dashboard's child fragment
                // manager, using the loading dialog class's simple name as the tag for both.
                Fragment dashboardFragment = (DashboardFragment) owner;
                Boolean isLoading = (Boolean) o;
                boolean flag = DashboardFragment.INIT_FLAG;
                String simpleName = Reflection.getOrCreateKotlinClass(LoadingDialogFragment.class).getSimpleName();
                // The tag lookup finds a dialog shown by an earlier emission, so a repeated true
                // does not stack a second dialog and false dismisses the one already there; false
                // with no dialog present does nothing.
                Fragment loadingFragment = dashboardFragment.getChildFragmentManager().findFragmentByTag(simpleName);
                DialogFragment loadingDialogFragment = loadingFragment instanceof LoadingDialogFragment ? (LoadingDialogFragment) loadingFragment : null;
                if (isLoading) {
                    if (loadingDialogFragment == null) {
                        new LoadingDialogFragment().show(dashboardFragment.getChildFragmentManager(), simpleName);
                    }
                } else if (loadingDialogFragment != null) {
                    loadingDialogFragment.dismiss();
                }
                break;
            }
            case 9: {
                // Kind 9: keeps the picker adapter's selected ids in step with the emitted set.
                UserInterestsPickerDialogFragment pickerDialog = (UserInterestsPickerDialogFragment) owner;
                Set set = (Set) o;
                int marker = UserInterestsPickerDialogFragment.INIT_MARKER;
                UserInterestsAdapter userInterestsAdapter = pickerDialog.interestsAdapter;
                Set selectedIds = userInterestsAdapter.selectedIds;
                // Equal sets skip the refresh entirely. Otherwise the adapter's own set is cleared
                // and refilled in place, so the adapter keeps the instance it holds; the elements
                // are copied, so later changes to the emitted set do not reach the adapter until
                // the next emission.
                if (!Objects.equals(set, selectedIds)) {
                    selectedIds.clear();
                    selectedIds.addAll(set);
                    userInterestsAdapter.refreshSelection();
                }
                break;
            }
            case 10: {
                // Kind 10: each emission launches a coroutine that runs PostsPagingCollector for
                // the new page data, scoped to the fragment's view lifecycle, so it is cancelled
                // when the view is destroyed.
                GCFeedFragment gCFeedFragment = (GCFeedFragment) owner;
                FeedPageData pageData = (FeedPageData) o;
                int index = GCFeedFragment.DEFAULT_INDEX;
                // getViewLifecycleOwner throws when the fragment has no view, so this branch needs
                // emissions to arrive only while the view exists.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gCFeedFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GCFeedFragment.PostsPagingCollector(gCFeedFragment, pageData, null));
                break;
            }
            case 11: {
                // Kind 11: the loading flag shows or hides three loading placeholders together,
                // then, when the fragment is shown as a dialog, colours that dialog's system bars.
                ChatFragment chatFragment = (ChatFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = ChatFragment.INIT_MARKER;
                FragmentEditMyAiSocialMediaLinksBinding binding = chatFragment.binding;
                View appBarLoadState = ((LayoutAppBarLoadStateBinding) binding.iAppBarLoadState).root;
                appBarLoadState.setVisibility(loading.booleanValue() ? 0 : 8);
                View bgLoadState = chatFragment.binding.ivAppBarGoatAvatarPlaceholder;
                bgLoadState.setVisibility(loading.booleanValue() ? 0 : 8);
                View bodyLoadState = ((LayoutBodyLoadStateBinding) chatFragment.binding.iBodyLoadState).root;
                bodyLoadState.setVisibility(loading.booleanValue() ? 0 : 8);
                // getDialog returns null when the fragment is not shown as a dialog, and then all
                // bar colouring is skipped.
                Dialog dialog = chatFragment.getDialog();
                if (dialog != null) {
                    int surfaceColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
                    // If the accent string fails to parse, -1, which is opaque white as an ARGB
                    // int, is used in its place.
                    Integer parsedColor = CoverColors.parseOrNull("#86EA9E");
                    int accentColor = parsedColor != null ? parsedColor.intValue() : -1;
                    // An unset dark-mode value counts as light mode.
                    Boolean darkMode = chatFragment.getViewModel().isDarkMode.getValue();
                    if (darkMode == null) {
                        darkMode = Boolean.FALSE;
                    }
                    boolean isDarkMode = darkMode;
                    int backgroundColor;
                    // The status bar colour is surface_l2 in dark mode and surface_l1 in light
                    // mode.
                    if (isDarkMode) {
                        backgroundColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l2);
                    } else {
                        backgroundColor = ContextCompat.getColor(dialog.getContext(), R.color.surface_l1);
                    }
                    int navigationBarColor;
                    if (isDarkMode) {
                        // Mixes 20% white (-1) into the base colour for the navigation bar;
                        // blendARGB weights the second colour by the ratio.
                        navigationBarColor = ColorUtils.blendARGB(-1, surfaceColor, 0.2F);
                    } else {
                        // Light mode blends white with the accent colour. At ratio 0.2 blendARGB
                        // keeps 80% of the first colour and takes 20% of the second, so a channel
                        // of 100 in the accent gives 255 x 0.8 + 100 x 0.2 = 224.
                        navigationBarColor = ColorUtils.blendARGB(-1, accentColor, 0.2F);
                    }
                    // The API level picks how bars are styled: 30 and above use the
                    // WindowInsetsController, 26 to 29 set light-bar flags on the decor view, 23
                    // to 25 touch only the status bar flag, and lower levels only set a fixed
                    // status colour.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 30) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowInsetsController windowInsetsController = window.getInsetsController();
                            if (windowInsetsController != null) {
                                // The appearance itself is decided by SystemBarsHelper; both bar
                                // colours are then set on the same API 30+ path.
                                SystemBarsHelper.applyAppearance(windowInsetsController);
                            }
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setNavigationBarColor(navigationBarColor);
                        }
                        Window window3 = dialog.getWindow();
                        if (window3 != null) {
                            window3.setStatusBarColor(backgroundColor);
                        }
                    } else if (sdkInt >= 26) {
                        Window window4 = dialog.getWindow();
                        View decorView;
                        Integer visibility;
                        // The current flags are read first so that only the two bar bits change
                        // and every other system UI flag keeps its value.
                        if (window4 != null && (decorView = window4.getDecorView()) != null) {
                            visibility = decorView.getSystemUiVisibility();
                        } else {
                            visibility = null;
                        }
                        if (visibility != null) {
                            // light navigation bar on (0x10), light status bar off (0x2000)
                            int flags = (visibility.intValue() | 0x10) & ~0x2000;
                            // If the window or decor view is missing, visibility stays null and no
                            // flags are written; the colour calls below still check the window
                            // themselves.
                            Window window5 = dialog.getWindow();
                            View decorView2 = window5 != null ? window5.getDecorView() : null;
                            if (decorView2 != null) {
                                decorView2.setSystemUiVisibility(flags);
                            }
                        }
                        Window window6 = dialog.getWindow();
                        if (window6 != null) {
                            window6.setNavigationBarColor(navigationBarColor);
                        }
                        Window window7 = dialog.getWindow();
                        if (window7 != null) {
                            window7.setStatusBarColor(backgroundColor);
                        }
                    } else if (sdkInt >= 23) {
                        // On API 23 to 25 the navigation bar colour is never set; only the light
                        // status bar flag is cleared and the status colour applied.
                        Window window8 = dialog.getWindow();
                        View decorView3;
                        Integer visibility;
                        if (window8 != null && (decorView3 = window8.getDecorView()) != null) {
                            visibility = decorView3.getSystemUiVisibility();
                        } else {
                            visibility = null;
                        }
                        if (visibility != null) {
                            // light status bar off (0x2000)
                            int flags = visibility.intValue() & ~0x2000;
                            Window window9 = dialog.getWindow();
                            View decorView4 = window9 != null ? window9.getDecorView() : null;
                            if (decorView4 != null) {
                                decorView4.setSystemUiVisibility(flags);
                            }
                        }
                        Window window10 = dialog.getWindow();
                        if (window10 != null) {
                            window10.setStatusBarColor(backgroundColor);
                        }
                    } else {
                        // Below API 23 the status bar always gets surface_l1, whatever the
                        // dark-mode value.
                        Window window11 = dialog.getWindow();
                        if (window11 != null) {
                            window11.setStatusBarColor(ContextCompat.getColor(dialog.getContext(), R.color.surface_l1));
                        }
                    }
                }
                break;
            }
            case 12: {
                // Kind 12: while loading, the progress bar replaces the private-access switch;
                // after each emission exactly one of the two is visible.
                EditMyAIAccessFragment editMyAIAccessFragment = (EditMyAIAccessFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = EditMyAIAccessFragment.INIT_MARKER;
                FragmentEditMyAiAccessBinding binding = editMyAIAccessFragment.binding;
                View privateAccessSwitch = binding.privateAccessSwitch;
                privateAccessSwitch.setVisibility(!loading.booleanValue() ? 0 : 8);
                View pbAccess = editMyAIAccessFragment.binding.pbAccess;
                pbAccess.setVisibility(loading.booleanValue() ? 0 : 8);
                break;
            }
            case 13: {
                // Kind 13: a null or empty URL shows the placeholder on a main-coloured card with
                // the add-avatar label. Any other URL hides the placeholder, makes the card
                // background transparent (0) so the loaded image shows, and switches the label to
                // edit.
                EditMyAIBioFragment editMyAIBioFragment = (EditMyAIBioFragment) owner;
                String avatarUrl = (String) o;
                int marker = EditMyAIBioFragment.INIT_MARKER;
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    FragmentEditMyAiBioBinding binding = editMyAIBioFragment.binding;
                    CardView cardView = binding.cvGoatAvatar;
                    cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.main));
                    View placeholder = editMyAIBioFragment.binding.ivGoatAvatarPlaceholder;
                    placeholder.setVisibility(0);
                    View avatar = editMyAIBioFragment.binding.ivGoatAvatar;
                    avatar.setVisibility(8);
                    String addAvatar = editMyAIBioFragment.getString(R.string.add_avatar);
                    editMyAIBioFragment.binding.tvAvatarAction.setText(addAvatar);
                } else {
                    FragmentEditMyAiBioBinding binding = editMyAIBioFragment.binding;
                    binding.cvGoatAvatar.setCardBackgroundColor(0);
                    View placeholder = editMyAIBioFragment.binding.ivGoatAvatarPlaceholder;
                    placeholder.setVisibility(8);
                    View avatar = editMyAIBioFragment.binding.ivGoatAvatar;
                    avatar.setVisibility(0);
                    ImageView avatarImage = editMyAIBioFragment.binding.ivGoatAvatar;
                    ImageLoader.loadUrl(avatarImage, avatarUrl, R.drawable.bg_image_loading);
                    String editAvatar = editMyAIBioFragment.getString(R.string.edit_avatar);
                    editMyAIBioFragment.binding.tvAvatarAction.setText(editAvatar);
                }
                break;
            }
            case 14: {
                // Kind 14: mirrors the goat's avatar and name in the app bar and the message
                // preview; a null goat is treated as one with no avatar and no name.
                EditMyAIChatDesignFragment editMyAIChatDesignFragment = (EditMyAIChatDesignFragment) owner;
                UserGoat goat = (UserGoat) o;
                int marker = EditMyAIChatDesignFragment.INIT_MARKER;
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                String name = goat != null ? goat.getName() : null;
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    FragmentEditMyAiChatDesignBinding binding = editMyAIChatDesignFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(0);
                    View avatarCard = editMyAIChatDesignFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(8);
                } else {
                    FragmentEditMyAiChatDesignBinding binding = editMyAIChatDesignFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(8);
                    View avatarCard = editMyAIChatDesignFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(0);
                    ImageView appBarAvatar = editMyAIChatDesignFragment.binding.ivAppBarGoatAvatar;
                    ImageLoader.loadUrl(appBarAvatar, avatarUrl, R.drawable.bg_image_loading);
                    // The same URL also goes to the message avatar and the nested
                    // responding-message avatar, so all three images match; with no URL the
                    // preview images keep their previous content.
                    ItemGoatMessageBinding messagePreview = (ItemGoatMessageBinding) editMyAIChatDesignFragment.binding.iGoatMsgPreview;
                    ImageView messageAvatar = messagePreview.ivGoat;
                    ImageLoader.loadUrl(messageAvatar, avatarUrl, R.drawable.bg_image_loading);
                    ImageView respondingAvatar = (ImageView) messagePreview.iGoatMsgResponding.ivGoat;
                    ImageLoader.loadUrl(respondingAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                // Without a name the title falls back to the create string and the preview name
                // keeps its previous text; with a name both the title and the preview name are
                // set.
                if (name == null || name.length() == 0) {
                    FragmentEditMyAiChatDesignBinding binding = editMyAIChatDesignFragment.binding;
                    String create = editMyAIChatDesignFragment.getString(R.string.create);
                    binding.tvAppBarTitle.setText(create);
                } else {
                    FragmentEditMyAiChatDesignBinding binding = editMyAIChatDesignFragment.binding;
                    binding.tvAppBarTitle.setText(name);
                    ((ItemGoatMessageBinding) editMyAIChatDesignFragment.binding.iGoatMsgPreview).tvName.setText(name);
                }
                break;
            }
            case 15: {
                // Kind 15: the same app-bar avatar and title handling as kind 14, plus filling the
                // cover preview and the editable header, tags and description from the goat.
                EditMyAICoverPageFragment editMyAICoverPageFragment = (EditMyAICoverPageFragment) owner;
                UserGoat goat = (UserGoat) o;
                Pattern pattern = EditMyAICoverPageFragment.INPUT_PATTERN;
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                String name = goat != null ? goat.getName() : null;
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    FragmentEditMyAiCoverPageBinding binding = editMyAICoverPageFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(0);
                    View avatarCard = editMyAICoverPageFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(8);
                } else {
                    FragmentEditMyAiCoverPageBinding binding = editMyAICoverPageFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(8);
                    View avatarCard = editMyAICoverPageFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(0);
                    ImageView appBarAvatar = editMyAICoverPageFragment.binding.ivAppBarGoatAvatar;
                    ImageLoader.loadUrl(appBarAvatar, avatarUrl, R.drawable.bg_image_loading);
                    // The cover preview avatar is loaded only in this branch; with no URL it keeps
                    // its previous image.
                    ImageView previewAvatar = ((ItemGoatCoverBinding) editMyAICoverPageFragment.binding.iCoverPreview).ivGoatAvatar;
                    ImageLoader.loadUrl(previewAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                if (name == null || name.length() == 0) {
                    FragmentEditMyAiCoverPageBinding binding = editMyAICoverPageFragment.binding;
                    String create = editMyAICoverPageFragment.getString(R.string.create);
                    binding.tvAppBarTitle.setText(create);
                } else {
                    FragmentEditMyAiCoverPageBinding binding = editMyAICoverPageFragment.binding;
                    binding.tvAppBarTitle.setText(name);
                }
                // The fields below are written on every emission, with values from a missing goat
                // passed to setText as null.
                FragmentEditMyAiCoverPageBinding binding = editMyAICoverPageFragment.binding;
                ItemGoatCoverBinding coverPreview = (ItemGoatCoverBinding) binding.iCoverPreview;
                coverPreview.tvName.setText(goat != null ? goat.getName() : null);
                // The nickname is shown with a leading @, so a nickname of mybot becomes @mybot.
                String nickname = new StringBuilder("@").append(goat != null ? goat.getNickname() : null).toString();
                coverPreview.tvNickname.setText(nickname);
                ((GCEditText) editMyAICoverPageFragment.binding.edtHeader).setText(goat != null ? goat.getHeaderText() : null);
                List<GoatXTag> tagWrappers;
                String tags;
                // With no goat or no tag list the tags field gets null; with a list, the -1 limit
                // passed below means every tag is joined, so the truncation text is never
                // appended.
                if (goat != null && (tagWrappers = goat.getTagWrappers()) != null) {
                    // Tags are joined with spaces, each formatted by HashTagFormatter; the 30 is
                    // the default mask, so prefix, postfix, limit and truncated keep their defaults.
                    tags = CollectionsKt.joinToString(tagWrappers, " ", "", "", -1, "...", EditMyAICoverPageFragment.HashTagFormatter.INSTANCE);
                } else {
                    tags = null;
                }
                ((GCEditText) editMyAICoverPageFragment.binding.edtTags).setText(tags);
                ((GCEditText) editMyAICoverPageFragment.binding.edtDescription).setText(goat != null ? goat.getDescription() : null);
                break;
            }
            case 16: {
                // Kind 16: fills the cover picker's header and its embedded card from the goat;
                // the header string takes the goat's name as its format argument, null when no
                // goat was emitted.
                SelectMyAICoverDialogFragment selectMyAICoverDialogFragment = (SelectMyAICoverDialogFragment) owner;
                UserGoat goat = (UserGoat) o;
                int marker = SelectMyAICoverDialogFragment.INIT_MARKER;
                DialogSelectMyAiCoverBinding binding = selectMyAICoverDialogFragment.binding;
                String header = selectMyAICoverDialogFragment.getString(R.string.select_my_a_i_cover_image_header, goat != null ? goat.getName() : null);
                binding.tvHeader.setText(header);
                FragmentEditMyAiCoverPageBinding myAiCard = (FragmentEditMyAiCoverPageBinding) selectMyAICoverDialogFragment.binding.myAiCard;
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                // The card avatar loads only for a non-empty URL; otherwise the card image is left
                // as it was.
                if (!(avatarUrl == null || avatarUrl.length() == 0)) {
                    ImageView ivGoatAvatar = myAiCard.ivAppBarGoatAvatar;
                    ImageLoader.loadUrl(ivGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                // The card's title shows the name, and its header field shows @ plus the nickname,
                // built the same way as on the cover page.
                myAiCard.tvAppBarTitle.setText(goat != null ? goat.getName() : null);
                ((TextView) myAiCard.edtHeader)
                        .setText(new StringBuilder("@").append(goat != null ? goat.getNickname() : null).toString());
                break;
            }
            case 17: {
                // Kind 17: the save button is disabled while the form is loading and enabled again
                // once the flag turns false.
                EditMyAIDocsFragment editMyAIDocsFragment = (EditMyAIDocsFragment) owner;
                Boolean isFormLoading = (Boolean) o;
                int marker = EditMyAIDocsFragment.INIT_MARKER;
                FragmentEditMyAiDocsBinding binding = editMyAIDocsFragment.binding;
                boolean enabled = !isFormLoading;
                binding.btnSave.setEnabled(enabled);
                break;
            }
            case 18: {
                // Kind 18: while loading, the generate button is disabled, the loading text shows,
                // and four placeholder items are added at the top of the images list.
                GenerateImageDialogFragment generateImageDialogFragment = (GenerateImageDialogFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = GenerateImageDialogFragment.INIT_MARKER;
                DialogGenerateImageBinding binding = generateImageDialogFragment.binding;
                ((GCPrimaryButton) binding.btnGenerate).setEnabled(!loading);
                View tvLoading = (TextView) generateImageDialogFragment.binding.tvLoading;
                tvLoading.setVisibility(loading.booleanValue() ? 0 : 8);
                boolean isLoading = loading;
                GeneratedImagesAdapter imagesAdapter = generateImageDialogFragment.imagesAdapter;
                // Comparing with the adapter's own flag keeps inserts and removals paired: a
                // repeated true adds no further items and false without a prior true removes
                // nothing. The flag is set after the change, so the sequence true, true, false
                // inserts four, skips, then removes four.
                if (imagesAdapter.loading != isLoading) {
                    if (isLoading) {
                        imagesAdapter.insertItems(0, 4);
                    } else {
                        imagesAdapter.removeItems(0, 4);
                    }
                    imagesAdapter.loading = isLoading;
                }
                break;
            }
            case 19: {
                // Kind 19: app-bar avatar and title follow the goat as in the other edit screens.
                EditMyAIInstructionsFragment editMyAIInstructionsFragment = (EditMyAIInstructionsFragment) owner;
                UserGoat goat = (UserGoat) o;
                int marker = EditMyAIInstructionsFragment.INIT_MARKER;
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                String name = goat != null ? goat.getName() : null;
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    FragmentEditMyAiInstructionsBinding binding = editMyAIInstructionsFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(0);
                    View avatarCard = editMyAIInstructionsFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(8);
                } else {
                    FragmentEditMyAiInstructionsBinding binding = editMyAIInstructionsFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(8);
                    View avatarCard = editMyAIInstructionsFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(0);
                    ImageView appBarAvatar = editMyAIInstructionsFragment.binding.ivAppBarGoatAvatar;
                    ImageLoader.loadUrl(appBarAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                if (name == null || name.length() == 0) {
                    FragmentEditMyAiInstructionsBinding binding = editMyAIInstructionsFragment.binding;
                    String create = editMyAIInstructionsFragment.getString(R.string.create);
                    binding.tvAppBarTitle.setText(create);
                } else {
                    FragmentEditMyAiInstructionsBinding binding = editMyAIInstructionsFragment.binding;
                    binding.tvAppBarTitle.setText(name);
                }
                FragmentEditMyAiInstructionsBinding binding = editMyAIInstructionsFragment.binding;
                // Instructions are copied from the goat only while the field is empty, so once it
                // holds text later emissions never overwrite what the user typed.
                if (goat != null && binding.edtInstructions.getText().length() == 0) {
                    editMyAIInstructionsFragment.binding.edtInstructions.setText(goat.getInfo());
                }
                break;
            }
            case 21: {
                // Kind 21: the flag itself is not read; updateFormState recomputes the form on
                // each emission.
                EditMyAIToneOfVoiceFragment editMyAIToneOfVoiceFragment = (EditMyAIToneOfVoiceFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = EditMyAIToneOfVoiceFragment.INIT_MARKER;
                editMyAIToneOfVoiceFragment.updateFormState();
                break;
            }
            case 22: {
                // Kind 22: the email field is disabled while loading, and updateFormState runs
                // after the field's enabled state has changed.
                MyAIEmailConfirmationFragment myAIEmailConfirmationFragment = (MyAIEmailConfirmationFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = MyAIEmailConfirmationFragment.INIT_MARKER;
                FragmentMyAiEmailConfirmationBinding binding = myAIEmailConfirmationFragment.binding;
                ((GCEditText) binding.edtEmail).setEnabled(!loading);
                myAIEmailConfirmationFragment.updateFormState();
                break;
            }
            case 23: {
                // Kind 23: app-bar avatar and title as in the edit screens, plus the share link.
                MyAIShareFragment myAIShareFragment = (MyAIShareFragment) owner;
                UserGoat goat = (UserGoat) o;
                int marker = MyAIShareFragment.INIT_MARKER;
                String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
                String name = goat != null ? goat.getName() : null;
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    FragmentMyAiShareBinding binding = myAIShareFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(0);
                    View avatarCard = myAIShareFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(8);
                } else {
                    FragmentMyAiShareBinding binding = myAIShareFragment.binding;
                    View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
                    placeholder.setVisibility(8);
                    View avatarCard = myAIShareFragment.binding.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(0);
                    ImageView appBarAvatar = myAIShareFragment.binding.ivAppBarGoatAvatar;
                    ImageLoader.loadUrl(appBarAvatar, avatarUrl, R.drawable.bg_image_loading);
                }
                if (name == null || name.length() == 0) {
                    FragmentMyAiShareBinding binding = myAIShareFragment.binding;
                    String create = myAIShareFragment.getString(R.string.create);
                    binding.tvAppBarTitle.setText(create);
                } else {
                    FragmentMyAiShareBinding binding = myAIShareFragment.binding;
                    binding.tvAppBarTitle.setText(name);
                }
                // The share link is formatted from the goat's nickname; with no goat the link text
                // is left unchanged.
                if (goat != null) {
                    String shareLink = myAIShareFragment.getString(R.string.url_goat_chat_goat, goat.getNickname());
                    FragmentMyAiShareBinding binding = myAIShareFragment.binding;
                    ((TextView) binding.tvShareLink).setText(shareLink);
                }
                break;
            }
            case 24: {
                // Kind 24: the same save-button handling as kind 17, for the settings screen.
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) owner;
                Boolean isFormLoading = (Boolean) o;
                int marker = AppSettingsFragment.INIT_MARKER;
                FragmentAppSettingsBinding binding = appSettingsFragment.binding;
                boolean enabled = !isFormLoading;
                binding.btnSave.setEnabled(enabled);
                break;
            }
            case 25: {
                // Kind 25: the same in-place selection sync as kind 9, for the settings interests
                // picker.
                UserInterestsPickerFragment userInterestsPickerFragment = (UserInterestsPickerFragment) owner;
                Set set = (Set) o;
                int marker = UserInterestsPickerFragment.INIT_MARKER;
                UserInterestsAdapter userInterestsAdapter = userInterestsPickerFragment.interestsAdapter;
                Set selectedIds = userInterestsAdapter.selectedIds;
                if (!Objects.equals(set, selectedIds)) {
                    selectedIds.clear();
                    selectedIds.addAll(set);
                    userInterestsAdapter.refreshSelection();
                }
                break;
            }
            default: {
                // Catches every kind not listed above, so a wrongly chosen kind lands here and
                // fails the ContactUsFragment cast unless the owner really is that screen.
                ContactUsFragment contactUsFragment = (ContactUsFragment) owner;
                Boolean loading = (Boolean) o;
                int marker = ContactUsFragment.INIT_MARKER;
                contactUsFragment.updateFormState();
                break;
            }
        }
    }

    /**
     * Handles kind 20: app-bar avatar and title follow the goat as in the other edit screens, then
     * the four link fields are filled from the goat's social media links.
     */
    private void bindGoat(Object object) {
        EditMyAISocialMediaLinksFragment fragment = (EditMyAISocialMediaLinksFragment) owner;
        UserGoat goat = (UserGoat) object;
        int marker = EditMyAISocialMediaLinksFragment.INIT_MARKER;
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            FragmentEditMyAiSocialMediaLinksBinding binding = fragment.binding;
            View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
            placeholder.setVisibility(0);
            View avatarCard = fragment.binding.cvIvAppBarGoatAvatar;
            avatarCard.setVisibility(8);
        } else {
            FragmentEditMyAiSocialMediaLinksBinding binding = fragment.binding;
            View placeholder = binding.ivAppBarGoatAvatarPlaceholder;
            placeholder.setVisibility(8);
            View avatarCard = fragment.binding.cvIvAppBarGoatAvatar;
            avatarCard.setVisibility(0);
            ImageView appBarAvatar = fragment.binding.ivAppBarGoatAvatar;
            ImageLoader.loadUrl(appBarAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            FragmentEditMyAiSocialMediaLinksBinding binding = fragment.binding;
            String create = fragment.getString(R.string.create);
            binding.tvAppBarTitle.setText(create);
        } else {
            FragmentEditMyAiSocialMediaLinksBinding binding = fragment.binding;
            binding.tvAppBarTitle.setText(name);
        }
        // With no goat or a null link list the four fields keep their current text. With a list,
        // each field takes the link of the first entry of its type, and a type absent from the
        // list clears its field to null.
        if (goat != null) {
            List<UserGoat.SocialMediaLink> linksList = goat.getSocialMediaLinks();
            if (linksList != null) {
                UserGoat.SocialMediaLink instagram = null;
                // Each of the four lookups scans the whole list again; when a type appears more
                // than once, only its first entry is used.
                for (UserGoat.SocialMediaLink link : linksList) {
                    if (link.getType() == IUserGoat.ISocialMediaLink.Type.INSTAGRAM) {
                        instagram = link;
                        break;
                    }
                }
                String instagramLink = instagram != null ? instagram.getLink() : null;
                ((GCEditText) fragment.binding.edtInstagram).setText(instagramLink);
                UserGoat.SocialMediaLink linkedIn = null;
                for (UserGoat.SocialMediaLink link : linksList) {
                    if (link.getType() == IUserGoat.ISocialMediaLink.Type.LINKEDIN) {
                        linkedIn = link;
                        break;
                    }
                }
                String linkedInLink = linkedIn != null ? linkedIn.getLink() : null;
                ((GCEditText) fragment.binding.edtLinkedIn).setText(linkedInLink);
                UserGoat.SocialMediaLink website = null;
                for (UserGoat.SocialMediaLink link : linksList) {
                    if (link.getType() == IUserGoat.ISocialMediaLink.Type.WEB) {
                        website = link;
                        break;
                    }
                }
                String websiteLink = website != null ? website.getLink() : null;
                ((GCEditText) fragment.binding.edtWebsite).setText(websiteLink);
                UserGoat.SocialMediaLink blog = null;
                for (UserGoat.SocialMediaLink link : linksList) {
                    if (link.getType() == IUserGoat.ISocialMediaLink.Type.BLOG) {
                        blog = link;
                        break;
                    }
                }
                String blogLink = blog != null ? blog.getLink() : null;
                ((GCEditText) fragment.binding.edtBlog).setText(blogLink);
            }
        }
    }
}
