/*
 * Lets the user set their AI's avatar, name and nickname, then save them. onCreateView inflates
 * the layout and checks that every required child view exists. It wraps them in
 * EditMyAIBioBinding, wires the back, avatar and continue clicks, and subscribes observers to the
 * view model's goat, avatarUrl, isSaving and saveResult data. The avatar click opens the image
 * picker, and the picked image is uploaded through the view model; the continue click validates
 * the fields and launches a save, whose result either navigates on or opens an error dialog. Every
 * handler reads the shared binding field, which is non-null only between onCreateView and
 * onDestroyView.
 */
package plus.adaptive.goatchat.ui.myai.edit.bio;

import androidx.viewbinding.ViewBindings;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import app.dialogs.BaseFragment;
import app.ui.binding.EditMyAIBioBinding;
import app.error.dialog.GenericErrorDialogFragment;
import app.assistant.editbio.ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment;
import app.assistant.editbio.EditMyAIBioFragmentArgs;
import app.assistant.editbio.EditMyAIBioViewModel;
import app.assistant.editbio.SaveMyAI;
import app.assistant.editbio.UploadFileKt;
import app.events.EventObserver;
import app.text.ClickBinder;
import app.text.ToastHelper;
import navigation.NavigationHelper;
import app.network.ApiException;
import app.chat.filechat.StringHelpers;
import images.ImageLoader;
import util.ResultUtils;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Unit;

public final class EditMyAIBioFragment extends BaseFragment {
    /**
     * Reads EditMyAIBioFragmentArgs from the fragment's Bundle on first access through
     * ArgumentsProvider, which throws if the fragment has no arguments. Only the save-result
     * handler reads it, so a missing Bundle shows up only after a successful save.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditMyAIBioFragmentArgs.class), new ArgumentsProvider(this));

    /**
     * Built on the first getViewModel call by ViewModelResolver. SYNCHRONIZED mode makes
     * concurrent first calls share one resolution, and every later call returns the cached
     * instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this));


    /**
     * Picker results are delivered to the callback below. The avatar click handler launches this
     * same instance.
     */
    public final ActivityResultLauncher pickMediaLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            (ActivityResultCallback<Uri>) uri -> {
                // A null uri arrives when the picker is cancelled and is ignored; a picked image is
                // uploaded and becomes the avatar.
                if (uri != null) {
                    EditMyAIBioViewModel editMyAIBioViewModel = getViewModel();
                    // The upload runs in the view model's scope, not the view's, so it keeps
                    // running if the view is destroyed mid-upload and is cancelled only when the
                    // view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editMyAIBioViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UploadFileKt.uploadFile(editMyAIBioViewModel, uri, (Continuation) continuation));
                }
            }
    );

    /**
     * Set in onCreateView and cleared in onDestroyView. The click handlers and observers
     * dereference it without a null check, so they must only run while the view exists.
     */
    public EditMyAIBioBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        View inflate = inflater.inflate(R.layout.fragment_edit_my_a_i_bio, container, false);
        // id always holds the ID looked up most recently. If any lookup returns null, the nested
        // ifs fall through to the throw at the end with that ID; for example, a layout without
        // et_nickname leaves id equal to R.id.et_nickname, and the message names that resource.
        int id = R.id.barrier_goat_avatar_start;
        // The barrier, app bar layout, nested scroll view and AI badge must be present for the
        // binding to be built, but they are not passed into EditMyAIBioBinding.
        Barrier barrierGoatAvatarStart = (Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier_goat_avatar_start);
        if (barrierGoatAvatarStart != null) {
            id = R.id.btn_continue;
            MyAIButton myAIButton = (MyAIButton) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
            if (myAIButton != null) {
                id = R.id.cl_app_bar;
                ConstraintLayout appBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_app_bar);
                if (appBarLayout != null) {
                    id = R.id.cl_goat_avatar;
                    ConstraintLayout goatAvatarLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_goat_avatar);
                    if (goatAvatarLayout != null) {
                        id = R.id.cv_iv_app_bar_goat_avatar;
                        CardView appBarAvatarCardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_iv_app_bar_goat_avatar);
                        if (appBarAvatarCardView != null) {
                            id = R.id.cv_iv_goat_avatar;
                            CardView goatAvatarCardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_iv_goat_avatar);
                            if (goatAvatarCardView != null) {
                                id = R.id.et_name;
                                GCEditText nameEditText = (GCEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                                if (nameEditText != null) {
                                    id = R.id.et_nickname;
                                    GCEditText nicknameEditText = (GCEditText) ViewBindings.findChildViewById(inflate, R.id.et_nickname);
                                    if (nicknameEditText != null) {
                                        id = R.id.iv_app_bar_goat_avatar;
                                        ImageView appBarGoatAvatar = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_app_bar_goat_avatar);
                                        if (appBarGoatAvatar != null) {
                                            id = R.id.iv_app_bar_goat_avatar_placeholder;
                                            ImageView appBarGoatAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_app_bar_goat_avatar_placeholder);
                                            if (appBarGoatAvatarPlaceholder != null) {
                                                id = R.id.iv_btn_go_back;
                                                ImageView ivBtnGoBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_btn_go_back);
                                                if (ivBtnGoBack != null) {
                                                    id = R.id.iv_goat_avatar;
                                                    ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_avatar);
                                                    if (ivGoatAvatar != null) {
                                                        id = R.id.iv_goat_avatar_placeholder;
                                                        ImageView ivGoatAvatarPlaceholder = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_goat_avatar_placeholder);
                                                        if (ivGoatAvatarPlaceholder != null) {
                                                            id = R.id.nested_scroll_view;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nested_scroll_view);
                                                            if (nestedScrollView != null) {
                                                                id = R.id.tv_ai_badge;
                                                                TextView tvAIBadge = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ai_badge);
                                                                if (tvAIBadge != null) {
                                                                    id = R.id.tv_app_bar_header;
                                                                    TextView appBarHeaderText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_app_bar_header);
                                                                    if (appBarHeaderText != null) {
                                                                        id = R.id.tv_edit_goat_avatar;
                                                                        TextView editGoatAvatarText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_edit_goat_avatar);
                                                                        if (editGoatAvatarText != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's top element must be one; a different root
                                                                            // type would throw ClassCastException here.
                                                                            binding = new EditMyAIBioBinding(
                                                                                    (ConstraintLayout) inflate,
                                                                                    myAIButton,
                                                                                    goatAvatarLayout,
                                                                                    appBarAvatarCardView,
                                                                                    goatAvatarCardView,
                                                                                    nameEditText,
                                                                                    nicknameEditText,
                                                                                    appBarGoatAvatar,
                                                                                    appBarGoatAvatarPlaceholder,
                                                                                    ivBtnGoBack,
                                                                                    ivGoatAvatar,
                                                                                    ivGoatAvatarPlaceholder,
                                                                                    appBarHeaderText,
                                                                                    editGoatAvatarText
                                                                            );
                                                                            // The back arrow pops this destination off the
                                                                            // navigation stack without saving anything typed.
                                                                            ClickBinder.bindClick(
                                                                                    ivBtnGoBack,
                                                                                    () -> {
                                                                                        androidx.navigation.fragment.FragmentKt.findNavController(this).popBackStack();
                                                                                        return Unit.INSTANCE;
                                                                                    }
                                                                            );
                                                                            ConstraintLayout clGoatAvatar = ((EditMyAIBioBinding) binding).clGoatAvatar;
                                                                            // Tapping anywhere in the avatar block opens the
                                                                            // system photo picker limited to images, through the
                                                                            // launcher registered at construction time.
                                                                            ClickBinder.bindClick(
                                                                                    clGoatAvatar,
                                                                                    () -> {
                                                                                        try {
                                                                                            ActivityResultLauncher launcher = pickMediaLauncher;
                                                                                            ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                                                                                            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                                                                                                    .setMediaType(imageOnly).build();
                                                                                            launcher.launch(request);
                                                                                        } catch (ActivityNotFoundException e) {
                                                                                            // Reached when no activity can handle the picker
                                                                                            // request. The toast is skipped if the fragment is
                                                                                            // no longer attached and has no context.
                                                                                            String message = getString(R.string.notif_pick_visual_media_activity_not_found);
                                                                                            Context context = getContext();
                                                                                            if (context != null) {
                                                                                                ToastHelper.showToast(context, message);
                                                                                            }
                                                                                        }
                                                                                        return Unit.INSTANCE;
                                                                                    }
                                                                            );
                                                                            MyAIButton btnContinue = ((EditMyAIBioBinding) binding).btnContinue;
                                                                            // Validation runs in a fixed order and stops at the
                                                                            // first failure: missing avatar, empty name, empty
                                                                            // nickname, then nickname length. A save is launched
                                                                            // only when every check passes, so one tap shows at
                                                                            // most one error.
                                                                            ClickBinder.bindClick(
                                                                                    btnContinue,
                                                                                    () -> {
                                                                                        // The avatar comes from the view model's avatarUrl,
                                                                                        // not from the stored goat. Name and nickname come
                                                                                        // from what is currently typed in the fields.
                                                                                        String avatar = getViewModel().avatarUrl.getValue();
                                                                                        String name = binding.etName.getText();
                                                                                        String nickname = binding.etNickname.getText();
                                                                                        // A null or empty avatar URL opens a dialog, while
                                                                                        // the name and nickname checks below mark their own
                                                                                        // field instead.
                                                                                        if (avatar == null || avatar.length() == 0) {
                                                                                            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(getString(R.string.err_add_my_a_i_avatar_title),
                                                                                                            getString(R.string.err_add_my_a_i_avatar_subtitle),
                                                                                                            null, 4).show(getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                                                                                        } else if (name.length() == 0) {
                                                                                            binding.etName.showError(getString(R.string.err_fill_in_this_field));
                                                                                        } else if (nickname.length() == 0) {
                                                                                            binding.etNickname.showError(getString(R.string.err_fill_in_this_field));
                                                                                        } else {
                                                                                            // For example, "ab" (length 2) and a 33-character
                                                                                            // nickname both show the pattern error, while "abc"
                                                                                            // (3) and a 32-character nickname pass.
                                                                                            int length = nickname.length();
                                                                                            // Nickname must be 3 to 32 characters long
                                                                                            if (3 > length || length >= 33) {
                                                                                                binding.etNickname.showError(getString(R.string.err_my_a_i_nickname_regex));
                                                                                            } else {
                                                                                                // Only the name, nickname and avatar URL are filled,
                                                                                                // in the first, second and fourth positions; every
                                                                                                // other constructor argument is null.
                                                                                                NewUserGoat goat = new NewUserGoat(name, nickname,
                                                                                                        null, avatar, null, null, null, null, null,
                                                                                                        null, null, null, null, null, null,
                                                                                                        null, null);
                                                                                                EditMyAIBioViewModel viewModel = getViewModel();
                                                                                                // The save runs in the view model's scope. The
                                                                                                // fragment learns its outcome only through the
                                                                                                // saveResult and isSaving observers registered
                                                                                                // below.
                                                                                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveMyAI.saveMyAI(viewModel, goat, (Continuation) continuation));
                                                                                            }
                                                                                        }
                                                                                        return Unit.INSTANCE;
                                                                                    }
                                                                            );
                                                                            // The observers are tied to the view lifecycle, so
                                                                            // they fire only while the view is active and are
                                                                            // removed when it is destroyed; this keeps them from
                                                                            // touching binding after onDestroyView clears it.
                                                                            // Each goat emission rewrites the name and nickname
                                                                            // fields, which replaces anything the user typed.
                                                                            getViewModel().goat.observe(getViewLifecycleOwner(), nameStateObserver);
                                                                            getViewModel().avatarUrl.observe(getViewLifecycleOwner(), avatarStateObserver);
                                                                            getViewModel().isSaving.observe(getViewLifecycleOwner(), errorObserver);
                                                                            // saveResult goes through an EventObserver, while
                                                                            // the other three use plain Observer instances.
                                                                            getViewModel().saveResult.observe(getViewLifecycleOwner(), saveResultObserver);
                                                                            ConstraintLayout root = ((EditMyAIBioBinding) binding).root;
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
        // Reached only when a lookup returned null. getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself may stay on the back stack. Any later use of binding would throw
        // NullPointerException.
        this.binding = null;
    }

    /**
     * Forces viewModelLazy on its first call. onCreateView calls it while subscribing the
     * observers, so the view model exists before any click can run.
     */
    public final EditMyAIBioViewModel getViewModel() {
        return (EditMyAIBioViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The app bar shows the stored goat's avatar (or the placeholder) and name (or the create
     * label); the fields take its name and nickname.
     */
    public final Observer<UserGoat> nameStateObserver = goat -> {
        // A null goat is treated like one with every field empty, which gives the placeholder
        // avatar, the create header and cleared fields.
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        String nickname = goat != null ? goat.getNickname() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            binding.tvAppBarHeader.setText(getString(R.string.create));
            // Passing null clears the field, so text from an earlier goat does not remain.
            binding.etName.setText(null);
        } else {
            binding.tvAppBarHeader.setText(name);
            binding.etName.setText(name);
        }
        if (nickname == null || nickname.length() == 0) {
            binding.etNickname.setText(null);
        } else {
            binding.etNickname.setText(nickname);
        }
    };

    /**
     * Drives the large avatar block from avatarUrl, separately from the app bar, which follows the
     * stored goat. The two can therefore show different avatars whenever avatarUrl and the goat's
     * avatar differ.
     */
    public final Observer<String> avatarStateObserver = avatarUrl -> {
        if (avatarUrl == null || avatarUrl.length() == 0) {
            CardView cardView = binding.cvIvGoatAvatar;
            // In the empty state, the card is tinted with the main colour behind the placeholder,
            // and the label asks to add an avatar.
            cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.main));
            binding.ivGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.ivGoatAvatar.setVisibility(View.GONE);
            binding.tvEditGoatAvatar.setText(getString(R.string.add_avatar));
        } else {
            // 0 is the fully transparent colour, so the card background disappears and only the
            // loaded image shows.
            binding.cvIvGoatAvatar.setCardBackgroundColor(0);
            binding.ivGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.ivGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(binding.ivGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
            binding.tvEditGoatAvatar.setText(getString(R.string.edit_avatar));
        }
    };

    /**
     * The continue button is disabled while saving is true. A null value throws on auto-unboxing.
     */
    public final Observer<Boolean> errorObserver = saving -> binding.btnContinue.setEnabled(!saving);

    /**
     * Any result that is not an Result.Failure counts as success. Failures split into the taken-nickname
     * case and everything else.
     */
    public final EventObserver<Result<UserGoat>> saveResultObserver = new EventObserver<>(
            result -> {
                if (ResultUtils.isSuccess(result)) {
                    // On success in the create flow, the app moves on to the tone-of-voice screen
                    // with true as its argument; otherwise this screen is popped, returning to the
                    // previous one.
                    if (((EditMyAIBioFragmentArgs) navArgsLazy.getValue()).createFlow) {
                        ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment action =
                                new ActionEditMyAIBioFragmentToEditMyAIToneOfVoiceFragment(true);
                        NavigationHelper.navigate(androidx.navigation.fragment.FragmentKt.findNavController(this), action);
                    } else {
                        androidx.navigation.fragment.FragmentKt.findNavController(this).popBackStack();
                    }
                } else {
                    // error may be null when the result carries no exception; both branches below
                    // handle that case.
                    Throwable error = ResultUtils.exceptionOrNull(result);
                    Integer code;
                    // 4004: the nickname is already taken
                    if (error instanceof ApiException && (code = ((ApiException) error).code) != null && code.intValue() == 4004) {
                        // The subtitle quotes the nickname currently in the field, joined to "@"
                        // through StringHelpers.concat.
                        String nickname = binding.etNickname.getText();
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(getString(R.string.err_my_a_i_nickname_is_taken_title),
                                        getString(R.string.err_my_a_i_nickname_is_taken_subtitle,
                                                StringHelpers.concat("@", nickname)), null, 4).show(getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    } else {
                        String message;
                        // Falls back to the generic unknown-error text when there is no exception
                        // or the exception has no message.
                        if (error == null || (message = error.getMessage()) == null) {
                            message = getString(R.string.notif_unknown_error);
                        }
                        GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5).show(getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                    }
                }
                return Unit.INSTANCE;
            }
    );
}
