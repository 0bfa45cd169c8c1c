/*
 * Routes updates from one androidx Observer class to twenty-one different screens. The constructor
 * stores a case number and the fragment that owns the observer. onChanged switches on that number,
 * casts the owner and the emitted value to the types that branch expects, then edits that
 * fragment's view binding directly (progress, constraint guidelines, visibility, enablement,
 * images, text) or calls one of its refresh methods. Only the caller fixes which case number goes
 * with which owner type and value type, so a mismatch shows up as a ClassCastException when a
 * value is emitted, not when the observer is built.
 */
package app.observers;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import plus.adaptive.goatchat.databinding.FragmentDashboardBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import androidx.core.content.res.ResourcesCompat;


import state.UiState;

import java.util.List;

import app.assistant.fileviewer.AiFileViewerFragment;
import fileviewer.FileViewerFragment;


import paywall.PerkAdapter;
import app.paywall.SubscriptionPaywallDialog;

import goat.GoatFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import images.ImageLoader;

import header.HeaderBinding;
import app.chat.filechat.FileChatDialogFragment;
import progressui.ProgressFragment;
import app.interests2.UserInterestsPickerDialogFragment;
import app.share.PosterShareDialog;
import review.AppReviewRewardFragment;
import chat.image.share.GoatImageShareDialog;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCProgressBar;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.goatchat.data.model.AppReviewExample;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.myai.edit.bio.EditMyAIBioFragment;
import plus.adaptive.goatchat.ui.myai.edit.chat.EditMyAIChatDesignFragment;
import plus.adaptive.goatchat.ui.myai.edit.cover.EditMyAICoverPageFragment;
import plus.adaptive.goatchat.ui.myai.edit.instructions.EditMyAIInstructionsFragment;
import plus.adaptive.goatchat.ui.myai.edit.social.EditMyAISocialMediaLinksFragment;
import plus.adaptive.goatchat.ui.myai.edit.tone.EditMyAIToneOfVoiceFragment;
import plus.adaptive.goatchat.ui.myai.email.MyAIEmailConfirmationFragment;
import plus.adaptive.goatchat.ui.settings.AppSettingsFragment;
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerFragment;

import databinding.AppSettingsBinding;
import app.ui.binding.EditMyAIBioBinding;
import app.ui.binding.GoatImgMsgBinding;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadStateBinding;
import app.ui.binding.WebScreenBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.FragmentAppReviewRewardBinding;
import databinding.PosterItemBinding;
import app.ui.binding.PopularGoatBinding;
import databinding.InstructionsBinding;
import databinding.ToneBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.InputBinding;

/**
 * Observer shared by several screens; {@link #caseId} selects which owner's
 * update logic handles the emitted value.
 */
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 19 each have their own case, and every other
     * value, negative ones included, runs the default branch.
     */
    public final int caseId;
    /**
     * Fragment whose binding or methods the chosen branch touches. Each branch downcasts it, so
     * its runtime class must be exactly the type that branch expects.
     */
    public final Fragment owner;

    /**
     * Called once per emitted value. The value is cast to the branch's type before use, and
     * several branches unbox a Boolean or call a method on the value, so a null emission there
     * throws a NullPointerException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 copies the emitted string into the feed header title as it is.
                FeedView feedView = (FeedView) this.owner;
                String headerText = (String) obj;
                HeaderBinding headerBinding = feedView.binding;
                ((TextView) headerBinding.headerTitle).setText(headerText);
                return;
            case 1:
                ProgressFragment progressFragment = (ProgressFragment) this.owner;
                Float progressValue = (Float) obj;
                StatusItemBinding statusItemBinding = progressFragment.binding;
                ((ProgressBar) statusItemBinding.progressBar).setProgress((int) (progressValue.floatValue() * 100));
                return;
            case 2:
                ((FileChatDialogFragment) this.owner).updateSendButton();
                return;
            case 3:
                FileViewerFragment fileViewerFragment = (FileViewerFragment) this.owner;
                Float fileProgress = (Float) obj;
                // The new ConstraintSet is cloned from the live layout, so every existing
                // constraint is kept and only the guideline position is edited before applyTo
                // writes the set back.
                ConstraintSet constraintSet = new ConstraintSet();
                LoadStateBinding loadStateBinding = fileViewerFragment.binding;
                constraintSet.clone((ConstraintLayout) loadStateBinding.rootLayout);
                LoadStateBinding loadStateBinding2 = fileViewerFragment.binding;
                int contentId = loadStateBinding2.contentView.getId();
                // Clamps the progress into the range 0 to 1 before using it as the guideline
                // percent. For example, 1.3 becomes 1.0 and -0.2 becomes 0.0, so the guideline
                // stays within the layout.
                constraintSet.setGuidelinePercent(contentId, ((Number) RangesKt.coerceIn(fileProgress, RangesKt.rangeTo(0.0f, 1.0f))).floatValue());
                LoadStateBinding loadStateBinding3 = fileViewerFragment.binding;
                constraintSet.applyTo((ConstraintLayout) loadStateBinding3.rootLayout);
                return;
            case 4:
                AiFileViewerFragment aiFileViewerFragment = (AiFileViewerFragment) this.owner;
                Float webProgress = (Float) obj;
                WebScreenBinding webScreenBinding = aiFileViewerFragment.binding;
                // Case 4 runs the same clone, edit and apply sequence on the nested content
                // layout, passing the emitted fraction straight to the progress guideline.
                ConstraintSet constraintSet2 = new ConstraintSet();
                ContentBinding contentBinding = webScreenBinding.contentBinding;
                constraintSet2.clone(contentBinding.contentLayout);
                int guidelineId = contentBinding.progressGuideline.getId();
                constraintSet2.setGuidelinePercent(guidelineId, webProgress);
                constraintSet2.applyTo(contentBinding.contentLayout);
                return;
            case 5:
                SubscriptionPaywallDialog subscriptionPaywallDialog = (SubscriptionPaywallDialog) this.owner;
                GCSubscriptionPlan.SubscriptionPeriod subscriptionPeriod = (GCSubscriptionPlan.SubscriptionPeriod) obj;
                // Case 5 moves the selection highlight onto the chosen plan, restyles the price
                // and label texts, swaps the perk list and then refreshes the cancel text.
                ConstraintSet constraintSet3 = new ConstraintSet();
                constraintSet3.clone(subscriptionPaywallDialog.binding.rootLayout);
                int anchorId;
                // MONTHLY and YEARLY each pick their own anchor. WEEKLY and any other value, null
                // included because == does not dereference, fall through to the weekly anchor.
                if (subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.MONTHLY) {
                    anchorId = subscriptionPaywallDialog.binding.monthlyAnchor.getId();
                } else if (subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.YEARLY) {
                    anchorId = subscriptionPaywallDialog.binding.yearlyAnchor.getId();
                } else {
                    anchorId = subscriptionPaywallDialog.binding.weeklyAnchor.getId();
                }
                // Sides 3, 4, 6 and 7 are the ConstraintSet constants TOP, BOTTOM, START and END,
                // so pinning all four edges of the highlight view to the same anchor makes it
                // cover that anchor exactly.
                constraintSet3.connect(subscriptionPaywallDialog.binding.anchorView.getId(), 3, anchorId, 3);
                constraintSet3.connect(subscriptionPaywallDialog.binding.anchorView.getId(), 6, anchorId, 6);
                constraintSet3.connect(subscriptionPaywallDialog.binding.anchorView.getId(), 7, anchorId, 7);
                constraintSet3.connect(subscriptionPaywallDialog.binding.anchorView.getId(), 4, anchorId, 4);
                constraintSet3.applyTo(subscriptionPaywallDialog.binding.rootLayout);
                // For each period, the price text is bold when that period is selected and medium
                // otherwise, and its label is bold or semibold. For WEEKLY, MONTHLY or YEARLY
                // exactly one row turns bold; for null or any other value none does, even though
                // the highlight sits on the weekly anchor.
                boolean isWeekly = subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.WEEKLY;
                TextView textView = subscriptionPaywallDialog.binding.weeklyPriceText;
                // A missing font resource is caught and ignored, so that text view keeps whatever
                // typeface it had and the remaining steps still run.
                try {
                    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), isWeekly ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused) {
                }
                TextView textView2 = subscriptionPaywallDialog.binding.weeklyLabelText;
                try {
                    textView2.setTypeface(ResourcesCompat.getFont(textView2.getContext(), isWeekly ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused2) {
                }
                boolean isMonthly = subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.MONTHLY;
                TextView textView3 = subscriptionPaywallDialog.binding.monthlyPriceText;
                try {
                    textView3.setTypeface(ResourcesCompat.getFont(textView3.getContext(), isMonthly ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused3) {
                }
                TextView textView4 = subscriptionPaywallDialog.binding.monthlyLabelText;
                try {
                    textView4.setTypeface(ResourcesCompat.getFont(textView4.getContext(), isMonthly ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused4) {
                }
                boolean isYearly = subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.YEARLY;
                TextView textView5 = subscriptionPaywallDialog.binding.yearlyPriceText;
                try {
                    textView5.setTypeface(ResourcesCompat.getFont(textView5.getContext(), isYearly ? R.font.nunito_bold : R.font.nunito_medium));
                } catch (Resources.NotFoundException unused5) {
                }
                TextView textView6 = subscriptionPaywallDialog.binding.yearlyLabelText;
                try {
                    textView6.setTypeface(ResourcesCompat.getFont(textView6.getContext(), isYearly ? R.font.nunito_bold : R.font.nunito_semibold));
                } catch (Resources.NotFoundException unused6) {
                }
                // Sets the badge above the plans from a string resource looked up through the
                // dialog.
                TextView textView7 = subscriptionPaywallDialog.binding.badgeText;
                int badgeRes;
                if (subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.YEARLY) {
                    badgeRes = R.string.g_c_subscription_paywall_goat_boost_badge;
                } else {
                    badgeRes = R.string.g_c_subscription_paywall_goat_boost_badge;
                }
                textView7.setText(subscriptionPaywallDialog.getString(badgeRes));
                // Both branches build six perks with the same icons in the same order. Only perks
                // 2 and 4 switch to their yearly strings when YEARLY is selected.
                List listOf = subscriptionPeriod == GCSubscriptionPlan.SubscriptionPeriod.YEARLY ? CollectionsKt.listOf((Object[]) new PerkAdapter.PerkItem[]{new PerkAdapter.PerkItem(R.drawable.ic_perk_infinity, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_1)), new PerkAdapter.PerkItem(R.drawable.ic_perk_light_on, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_2_yearly)), new PerkAdapter.PerkItem(R.drawable.ic_perk_multiline_text, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_4_yearly)), new PerkAdapter.PerkItem(R.drawable.ic_perk_paint_palette, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_5)), new PerkAdapter.PerkItem(R.drawable.ic_perk_arrow_up, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_6)), new PerkAdapter.PerkItem(R.drawable.ic_perk_profile_badge, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_7))}) : CollectionsKt.listOf((Object[]) new PerkAdapter.PerkItem[]{new PerkAdapter.PerkItem(R.drawable.ic_perk_infinity, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_1)), new PerkAdapter.PerkItem(R.drawable.ic_perk_light_on, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_2)), new PerkAdapter.PerkItem(R.drawable.ic_perk_multiline_text, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_4)), new PerkAdapter.PerkItem(R.drawable.ic_perk_paint_palette, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_5)), new PerkAdapter.PerkItem(R.drawable.ic_perk_arrow_up, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_6)), new PerkAdapter.PerkItem(R.drawable.ic_perk_profile_badge, subscriptionPaywallDialog.getString(R.string.g_c_subscription_paywall_perk_7))});
                // The list reaches the RecyclerView only when its adapter is a PerkAdapter. With
                // no adapter, or an adapter of another type, the new list is silently dropped.
                RecyclerView.Adapter adapter = subscriptionPaywallDialog.binding.perksList.getAdapter();
                PerkAdapter perkAdapter = adapter instanceof PerkAdapter ? (PerkAdapter) adapter : null;
                if (perkAdapter != null) {
                    perkAdapter.setItems(listOf);
                }
                // The cancel text refresh runs last, after the highlight, fonts and perks have
                // already been updated for the new period.
                subscriptionPaywallDialog.updateCancelText();
                return;
            case 6:
                GoatImageShareDialog goatImageShareDialog = (GoatImageShareDialog) this.owner;
                Boolean bool = (Boolean) obj;
                SettingsItemBinding settingsItemBinding = goatImageShareDialog.binding;
                RecyclerView recyclerView2 = (RecyclerView) settingsItemBinding.rvShareOptions;
                // Visibility 0 is VISIBLE and 8 is GONE. While the flag is true the share options
                // are hidden and the progress bar is shown, and false reverses both; the flag is
                // unboxed, so a null value throws.
                recyclerView2.setVisibility(!bool.booleanValue() ? 0 : 8);
                SettingsItemBinding settingsItemBinding2 = goatImageShareDialog.binding;
                GCProgressBar gCProgressBar = (GCProgressBar) settingsItemBinding2.pbShare;
                gCProgressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 7:
                GoatFragment goatFragment = (GoatFragment) this.owner;
                UiState uiState = (UiState) obj;
                // Case 7 hands the UI state to a coroutine launched in the view lifecycle scope,
                // so the work is cancelled when the fragment's view is destroyed.
                // getViewLifecycleOwner throws if the fragment has no view when the value arrives.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(goatFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoatFragment.CollectState(goatFragment, uiState, null));
                return;
            case 8:
                DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
                UserGoat dashboardGoat = (UserGoat) obj;
                FragmentDashboardBinding dashboardBinding = dashboardFragment.binding;
                // Case 8 passes the emitted goat, unchanged, to the button in the bottom
                // navigation bar.
                dashboardBinding.iNavBottom.iMyAI.setMyAI(dashboardGoat);
                return;
            case 9:
                ((UserInterestsPickerDialogFragment) this.owner).updateConfirmButton();
                return;
            case 10:
                EditMyAIBioFragment editMyAIBioFragment = (EditMyAIBioFragment) this.owner;
                Boolean bioSaving = (Boolean) obj;
                EditMyAIBioBinding editMyAIBioBinding = editMyAIBioFragment.binding;
                // Disables the save button while the emitted flag is true and enables it again
                // when the flag turns false. The Boolean is unboxed by the negation, so a null
                // value throws.
                editMyAIBioBinding.saveButton.setEnabled(!bioSaving);
                return;
            case 11:
                EditMyAIChatDesignFragment chatDesignFragment = (EditMyAIChatDesignFragment) this.owner;
                String chatBgUrl = (String) obj;
                GoatImgMsgBinding chatDesignBinding = chatDesignFragment.binding;
                ListItemBinding chatPreview = (ListItemBinding) chatDesignBinding.chatPreview;
                // A null or empty URL shows the bundled placeholder image. Any other string is
                // handed to ImageLoader with a loading drawable to show until the image arrives.
                // For example, "" gives the placeholder, while a non-empty URL starts a load.
                if (chatBgUrl == null || chatBgUrl.length() == 0) {
                    chatPreview.ivBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
                } else {
                    ImageView ivBg = chatPreview.ivBg;
                    ImageLoader.loadImage(ivBg, chatBgUrl, R.drawable.bg_image_loading);
                }
                return;
            case 12:
                EditMyAICoverPageFragment coverPageFragment = (EditMyAICoverPageFragment) this.owner;
                String coverBgUrl = (String) obj;
                ActionPanelBinding coverPageBinding = coverPageFragment.binding;
                ToolbarBinding coverPage = (ToolbarBinding) coverPageBinding.coverPage;
                // Case 12 applies the same null-or-empty rule to the cover page background:
                // placeholder for a missing URL, otherwise an ImageLoader load with the loading
                // drawable.
                if (coverBgUrl == null || coverBgUrl.length() == 0) {
                    coverPage.ivGoatBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
                } else {
                    ImageView ivGoatBg = coverPage.ivGoatBg;
                    ImageLoader.loadImage(ivGoatBg, coverBgUrl, R.drawable.bg_image_loading);
                }
                return;
            case 13:
                EditMyAIInstructionsFragment instructionsFragment = (EditMyAIInstructionsFragment) this.owner;
                Boolean instructionsSaving = (Boolean) obj;
                InstructionsBinding instructionsBinding = instructionsFragment.binding;
                // Case 13 applies the same rule as case 10: the instructions save button is off
                // while the flag is true.
                instructionsBinding.saveButton.setEnabled(!instructionsSaving);
                return;
            case 14:
                EditMyAISocialMediaLinksFragment editMyAISocialMediaLinksFragment = (EditMyAISocialMediaLinksFragment) this.owner;
                Boolean bool2 = (Boolean) obj;
                PopularGoatBinding popularGoatBinding = editMyAISocialMediaLinksFragment.binding;
                MyAIButton myAIButton = (MyAIButton) popularGoatBinding.messageCountLayout;
                // Disables the button while the emitted flag is true. The flag is unboxed
                // explicitly, so a null emission throws.
                myAIButton.setEnabled(!bool2.booleanValue());
                return;
            case 15:
                EditMyAIToneOfVoiceFragment toneFragment = (EditMyAIToneOfVoiceFragment) this.owner;
                UserGoat toneGoat = (UserGoat) obj;
                String avatarUrl;
                // A null goat yields a null avatar URL and a null name. The screen then shows the
                // avatar placeholder and the generic create title instead of throwing.
                if (toneGoat != null) {
                    avatarUrl = toneGoat.getAvatarUrl();
                } else {
                    avatarUrl = null;
                }
                String goatName = null;
                if (toneGoat != null) {
                    goatName = toneGoat.getName();
                }
                // The placeholder and the avatar card are mutually exclusive, with one VISIBLE and
                // the other GONE. The image is only loaded in the branch where the card is shown.
                if (avatarUrl == null || avatarUrl.length() == 0) {
                    ToneBinding toneBinding = toneFragment.binding;
                    View avatarPlaceholder = toneBinding.ivAppBarGoatAvatarPlaceholder;
                    avatarPlaceholder.setVisibility(0);
                    ToneBinding toneBinding2 = toneFragment.binding;
                    View avatarCard = toneBinding2.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(8);
                } else {
                    ToneBinding toneBinding = toneFragment.binding;
                    View avatarPlaceholder = toneBinding.ivAppBarGoatAvatarPlaceholder;
                    avatarPlaceholder.setVisibility(8);
                    ToneBinding toneBinding2 = toneFragment.binding;
                    View avatarCard = toneBinding2.cvIvAppBarGoatAvatar;
                    avatarCard.setVisibility(0);
                    ToneBinding toneBinding3 = toneFragment.binding;
                    ImageView avatarImage = toneBinding3.ivAppBarGoatAvatar;
                    ImageLoader.loadImage(avatarImage, avatarUrl, R.drawable.bg_image_loading);
                }
                // An empty name is treated like a missing one. For example, a goat named "" still
                // gets the create string as its title.
                if (goatName == null || goatName.length() == 0) {
                    ToneBinding titleBinding = toneFragment.binding;
                    String createText = toneFragment.getString(R.string.create);
                    titleBinding.tvAppBarTitle.setText(createText);
                } else {
                    ToneBinding titleBinding = toneFragment.binding;
                    titleBinding.tvAppBarTitle.setText(goatName);
                }
                return;
            case 16:
                ((MyAIEmailConfirmationFragment) this.owner).updateConfirmButton();
                return;
            case 17:
                PosterShareDialog posterShareDialog = (PosterShareDialog) this.owner;
                User user = (User) obj;
                // isVerified may return null. Boolean.TRUE.equals treats null and false alike, so
                // the badge is shown only for an explicit true. The user itself is dereferenced,
                // so a null user throws.
                boolean verified = Boolean.TRUE.equals(user.isVerified());
                InputBinding posterBinding = posterShareDialog.binding;
                View verifiedBadge = ((PosterItemBinding) posterBinding.iPoster).ivVerifiedBadge;
                verifiedBadge.setVisibility(verified ? 0 : 8);
                return;
            case 18:
                AppReviewRewardFragment appReviewRewardFragment = (AppReviewRewardFragment) this.owner;
                AppReviewExample appReviewExample = (AppReviewExample) obj;
                FragmentAppReviewRewardBinding fragmentAppReviewRewardBinding = appReviewRewardFragment.binding;
                LinearLayout linearLayout = (LinearLayout) fragmentAppReviewRewardBinding.llReviewExample;
                // The example block is made visible and filled with the review text before
                // copyExampleToClipboard runs, so the copy step sees the text already on screen.
                linearLayout.setVisibility(0);
                FragmentAppReviewRewardBinding fragmentAppReviewRewardBinding2 = appReviewRewardFragment.binding;
                String reviewText = appReviewExample.getReview().getText();
                fragmentAppReviewRewardBinding2.reviewText.setText(reviewText);
                appReviewRewardFragment.copyExampleToClipboard();
                return;
            case 19:
                AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.owner;
                Boolean bool3 = (Boolean) obj;
                AppSettingsBinding appSettingsBinding = appSettingsFragment.binding;
                // Disables the notification toggle while the emitted flag is true. The Boolean is
                // unboxed, so null throws.
                appSettingsBinding.notificationToggle.setEnabled(!bool3.booleanValue());
                return;
            default:
                ((UserInterestsPickerFragment) this.owner).updateSaveButton();
                return;
        }
    }

    /**
     * Stores both values in final fields with no validation. Whether caseId matches the owner's
     * type is only checked implicitly, by the casts inside onChanged on the first emission.
     */
    public ObserverDispatcher(int caseId, Fragment owner) {
        this.caseId = caseId;
        this.owner = owner;
    }
}
