/*
 * Builds the My AI settings screen by inflating its layout, looking up fourteen required child
 * views into a binding, then wiring the back button and nine rows to navigation actions and
 * observing the view model's user to fill the app bar. The binding is the shared state: it is set
 * in onCreateView, read by the observer and the click lambdas, and nulled in onDestroyView. The
 * observer is registered against the view lifecycle, so LiveData detaches it when the view is
 * destroyed and in normal use it never meets a null binding.
 */
package plus.adaptive.goatchat.ui.myai.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import app.dialogs.BaseFragment;
import app.text.ClickBinder;
import app.ui.binding.MyAISettingsBinding;
import myaisettings.MyAIUserViewModel;
import myaisettings.ToEditMyAIBioAction;
import myaisettings.ToEditMyAIChatDesignAction;
import myaisettings.ToEditMyAIChatIntroAction;
import myaisettings.ToEditMyAICoverPageAction;
import myaisettings.ToEditMyAIDocsAction;
import myaisettings.ToEditMyAIInstructionsAction;
import myaisettings.ToEditMyAISocialMediaLinksAction;
import myaisettings.ToEditMyAIToneOfVoiceAction;
import myaisettings.ToMyAIEmailConfirmationAction;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import navigation.NavigationHelper;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.MyAISettingsItem;

/**
 * The My AI settings hub, opened from the My AI dashboard's settings row: the My AI's avatar and name
 * in the app bar (MyAIUserViewModel.user) and one row per edit step, each opening its step outside
 * the create flow (createFlow = false).
 */
public final class MyAISettingsFragment extends BaseFragment {
    /** Non-null only between onCreateView and onDestroyView. */
    public MyAISettingsBinding binding;

    /**
     * Resolved through Koin's root scope into this fragment's ViewModelStore on the first
     * getViewModel call, so the same instance survives view recreation; that first call happens in
     * setUpViews, after the fragment is attached.
     */
    public final Lazy<MyAIUserViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (MyAIUserViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(MyAIUserViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /** The app bar shows the My AI's avatar, or the placeholder without one, and its name. */
    public final Observer<UserGoat> userGoatObserver = userGoat -> {
        // checkNotNull throws if the observer runs without a view; the view-lifecycle registration
        // in setUpViews keeps that from happening.
        MyAISettingsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // A null user makes both values null, so the placeholder shows and the name is cleared.
        String avatarUrl = userGoat != null ? userGoat.getAvatarUrl() : null;
        String name = userGoat != null ? userGoat.getName() : null;
        // An empty URL counts as missing, so no image load is started for it.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            currentBinding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            currentBinding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            // The loading drawable shows until the image arrives.
            ImageLoader.load(currentBinding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        currentBinding.tvAppBarGoatName.setText(name);
    };

    public final MyAIUserViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_a_i_settings, container, false);
        // The order of these IDs is the order of the binding's constructor arguments: index 0 is
        // the card, 1 to 4 are the app bar views and back button, and 5 to 13 are the nine rows.
        // Reordering one without the other puts views in the wrong fields or fails a cast.
        int[] ids = {R.id.cv_iv_app_bar_goat_avatar, R.id.iv_app_bar_goat_avatar, R.id.iv_app_bar_goat_avatar_placeholder,
                R.id.iv_btn_go_back, R.id.tv_app_bar_goat_name, R.id.i_bio, R.id.i_tone_of_voice, R.id.i_instructions,
                R.id.i_docs, R.id.i_chat_intro, R.id.i_cover_page, R.id.i_chat_design, R.id.i_social_media_links, R.id.i_email};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Any ID absent from the inflated layout stops inflation, with its resource name in
            // the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a ConstraintLayout and views 5 to 13 must be MyAISettingsItem,
        // or these casts throw.
        binding = new MyAISettingsBinding((ConstraintLayout) view, (CardView) views[0], (ImageView) views[1],
                (ImageView) views[2], (ImageView) views[3], (TextView) views[4], (MyAISettingsItem) views[5],
                (MyAISettingsItem) views[6], (MyAISettingsItem) views[7], (MyAISettingsItem) views[8], (MyAISettingsItem) views[9],
                (MyAISettingsItem) views[10], (MyAISettingsItem) views[11], (MyAISettingsItem) views[12], (MyAISettingsItem) views[13]);
        setUpViews(binding);
        return binding.root;
    }

    private void setUpViews(MyAISettingsBinding binding) {
        // Back pops this screen off the navigation stack rather than finishing the activity.
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        // Steps not in the nav graph yet are dropped by NavigationHelper.
        bindRow(binding.iBio, new ToEditMyAIBioAction(false));
        bindRow(binding.iToneOfVoice, new ToEditMyAIToneOfVoiceAction(false));
        bindRow(binding.iInstructions, new ToEditMyAIInstructionsAction(false));
        bindRow(binding.iDocs, new ToEditMyAIDocsAction(false));
        bindRow(binding.iChatIntro, new ToEditMyAIChatIntroAction(false));
        bindRow(binding.iCoverPage, new ToEditMyAICoverPageAction(false));
        bindRow(binding.iChatDesign, new ToEditMyAIChatDesignAction(false));
        bindRow(binding.iSocialMediaLinks, new ToEditMyAISocialMediaLinksAction(false));
        // The email row opens the email confirmation step instead of an edit step.
        bindRow(binding.iEmail, new ToMyAIEmailConfirmationAction(false));

        // LiveData hands the latest user to a newly active observer, so if the user was already
        // loaded the app bar is filled as soon as the view starts.
        getViewModel().user.observe(getViewLifecycleOwner(), userGoatObserver);
    }

    private void bindRow(View row, NavDirections directions) {
        // The nav controller is looked up on each click, not at bind time.
        ClickBinder.bind(row, () -> {
            NavigationHelper.navigate(FragmentKt.findNavController(this), directions);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; nothing may touch binding after this.
        binding = null;
    }
}
