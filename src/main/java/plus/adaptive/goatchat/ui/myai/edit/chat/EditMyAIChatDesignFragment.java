/*
 * Lets the user replace the background of the My AI's chat preview, either with a picked and
 * cropped image or with a generated one, and then save it. The screen's state lives in two view
 * models, both resolved into this fragment's own store: EditMyAIChatDesignViewModel holds the My
 * AI, the current background URL, the saving flag and the save result, and ImageUploadViewModel
 * reports uploads. Every route to a new background ends by setting getChatBgImageUrl(). That
 * value's observer redraws the preview, and Save sends the same value. All observers are
 * registered in onCreateView against the view lifecycle, so they only write to binding while it is
 * set.
 */
package plus.adaptive.goatchat.ui.myai.edit.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.imagegen.GenerateImageDialogFragment;
import app.observers2.ImageUploadViewModel;
import app.text.ClickBinder;
import app.ui.binding.EditMyAIChatDesignBinding;
import chatitems.ChatPreviewBinding;
import crop.ImageCropDialog;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import myai.ui.SelectMyAIChatBgImageDialogFragment;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import chatdesign.EditMyAIChatDesignViewModel;
import chatdesign.ImageCropListener;
import chatdesign.SaveMyAIChatCoroutineKt;
import util.ResultUtils;

/**
 * The My AI's chat design: a preview of its chat with the background image. "Change background" offers an image
 * from the picker, cropped to the chat's ratio, or a generated one (SelectMyAIChatBgImageDialogFragment); saving
 * stores the background on the My AI and goes back.
 */
public final class EditMyAIChatDesignFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every observer and click handler
     * dereferences it without a check, so they must only run while the view exists.
     */
    public EditMyAIChatDesignBinding binding;

    /**
     * Resolved through Koin's root scope into this fragment's own ViewModelStore on first access.
     * The instance therefore lives as long as the fragment, not its view, and a background chosen
     * before a view recreation is still there afterwards.
     */
    public final Lazy<EditMyAIChatDesignViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (EditMyAIChatDesignViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(EditMyAIChatDesignViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /**
     * A separate view model for uploads, also kept in this fragment's ViewModelStore. Its upload
     * result is what turns a cropped image into a background URL.
     */
    public final Lazy<ImageUploadViewModel> uploadViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (ImageUploadViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(ImageUploadViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /**
     * A picked image goes to the crop dialog at the chat's width:height ratio; a cancelled picker (null) changes
     * nothing, and so does a result that comes after the state is saved, when no dialog can be shown.
     */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback<Uri>) uri -> {
                // Showing a dialog after onSaveInstanceState throws IllegalStateException, so a
                // late result is dropped rather than crashing.
                if (uri != null && !isStateSaved()) {
                    ImageCropDialog cropDialog = new ImageCropDialog();
                    // The crop dialog reads the image URI and the ratio from its arguments under
                    // these keys. The ratio is a fixed float, not measured from the preview view.
                    cropDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_image_uri", uri),
                            new Pair<>("extra_ratio", 0.6923077F)));
                    // The listener is attached as a field before show, so it is in place when the
                    // dialog reports a crop.
                    cropDialog.cropListener = new ImageCropListener(this, cropDialog);
                    cropDialog.show(getChildFragmentManager(), ImageCropDialog.class.getSimpleName());
                }
            });

    /**
     * The app bar shows the avatar (or the placeholder) and the name (or the create label); the preview shows the
     * same avatar on the My AI's side and its name, which keeps its text while the My AI has none.
     */
    public final Observer<UserGoat> goatObserver = goat -> {
        // A null My AI is handled like one with no avatar and no name.
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            // The same URL fills three image views: the app bar, the preview header and the avatar
            // beside the preview's reply bubble.
            ImageLoader.loadUrl(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
            ImageLoader.loadUrl(binding.chatPreview.ivGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
            ImageLoader.loadUrl(binding.chatPreview.respondingMessage.goatImage, avatarUrl, R.drawable.bg_image_loading);
        }
        if (name == null || name.length() == 0) {
            binding.tvAppBarTitle.setText(getString(R.string.create));
        } else {
            binding.tvAppBarTitle.setText(name);
            binding.chatPreview.tvGoatName.setText(name);
        }
    };

    /** No background (null or empty) shows the placeholder; a background is loaded from its URL. */
    public final Observer<String> chatBgObserver = url -> {
        ImageView ivBg = binding.chatPreview.ivBg;
        if (url == null || url.length() == 0) {
            ivBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
        } else {
            ImageLoader.loadImage(ivBg, url, R.drawable.bg_image_loading);
        }
    };

    /** A cropped background once uploaded is the one shown; an unreadable image or a failed upload leaves it as it is. */
    public final EventObserver<Result<String>> uploadResultObserver = new EventObserver<>(result -> {
        // getOrNull yields the URL on success and null on failure, so a failed Result never
        // reaches the view model.
        String url = (String) ResultUtils.getOrNull(result);
        if (url != null) {
            // Setting the value triggers chatBgObserver, which loads the new background into the
            // preview; it is also the value Save reads.
            getViewModel().getChatBgImageUrl().setValue(url);
        }
        return Unit.INSTANCE;
    });

    /** Save is disabled while saving. */
    public final Observer<Boolean> savingObserver = saving -> binding.btnSave.setEnabled(!saving);

    /** A saved chat design goes back; a failure shows its message. */
    public final EventObserver<Result<UserGoat>> saveResultObserver = new EventObserver<>(result -> {
        if (ResultUtils.isSuccess(result)) {
            FragmentKt.findNavController(this).popBackStack();
        } else {
            Throwable error = ResultUtils.exceptionOrNull(result);
            String message = error != null ? error.getMessage() : null;
            // The error's message is shown as is; a failure without a message falls back to the
            // generic unknown-error text.
            GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null,
                            message != null ? message : getString(R.string.notif_unknown_error), null, 5)
                    .show(getChildFragmentManager(), GenericErrorDialogFragment.class.getSimpleName());
        }
        return Unit.INSTANCE;
    });

    /**
     * Forces the lazy, so the first caller creates the view model.
     */
    public final EditMyAIChatDesignViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_chat_design, container, false);
        // Each required view is looked up by id, and the first missing one aborts with its
        // resource name. A layout change that drops an id therefore fails here rather than later
        // in an observer.
        binding = new EditMyAIChatDesignBinding((ConstraintLayout) view,
                (MyAIButton) require(view, R.id.btn_save),
                (GCPrimaryButton) require(view, R.id.btn_change_bg),
                (CardView) require(view, R.id.cv_iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar_placeholder),
                (ImageView) require(view, R.id.iv_btn_go_back),
                (TextView) require(view, R.id.tv_app_bar_title),
                ChatPreviewBinding.bind(require(view, R.id.i_chat)));
        // The preview's date, user message and message time are fixed placeholder strings. Only
        // the My AI's avatar and name and the background come from the view model.
        binding.chatPreview.dateMessage.dateText.setText(getString(R.string.placeholder_my_a_i_chat_preview_date_msg));
        binding.chatPreview.userMessage.messageText.setText(getString(R.string.placeholder_my_a_i_chat_preview_user_msg));
        binding.chatPreview.userMessage.messageStatus.setText(getString(R.string.placeholder_my_a_i_chat_preview_user_msg_time));
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.btnChangeBg, () -> {
            // A new selection dialog is created on each tap, and its listener is set before show
            // so that either choice routes back to this fragment.
            SelectMyAIChatBgImageDialogFragment dialog = new SelectMyAIChatBgImageDialogFragment();
            dialog.listener = new SelectMyAIChatBgImageDialogFragment.SelectionListener() {
                @Override
                public void onGenerateImage() {
                    // A generated background selected in the dialog becomes the background shown.
                    GenerateImageDialogFragment generateDialog = new GenerateImageDialogFragment();
                    // ImageGenerationType.BACKGROUND is passed as the generator's extra_type; the
                    // cover page passes COVER under the same key.
                    generateDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_type", ImageGenerationType.BACKGROUND)));
                    generateDialog.selectionCallback = url -> getViewModel().getChatBgImageUrl().setValue(url);
                    generateDialog.show(getChildFragmentManager(), GenerateImageDialogFragment.class.getSimpleName());
                }

                @Override
                public void onUploadImage() {
                    // Only images are offered. The picked URI arrives in imagePickerLauncher,
                    // which opens the crop dialog.
                    imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
            };
            dialog.show(getChildFragmentManager(), SelectMyAIChatBgImageDialogFragment.class.getSimpleName());
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.btnSave, () -> {
            EditMyAIChatDesignViewModel viewModel = getViewModel();
            // Only the chat background URL is filled; every other NewUserGoat argument is null.
            // The URL is read at tap time, so it is the latest value the preview was drawn from.
            NewUserGoat goat = new NewUserGoat(null, null, null, null, null, null, null, null, null, null, null, null,
                    viewModel.getChatBgImageUrl().getValue(), null, null, null, null);
            // The save runs in the view model's scope, so it is not cancelled when only the view
            // is destroyed. Its progress and outcome come back through isSaving and getSaveResult.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveMyAIChatCoroutineKt.saveMyAIChatCoroutine(viewModel, goat, continuation));
            return Unit.INSTANCE;
        });
        // Observers are attached last, after every view they write to has been bound. LiveData
        // delivers current values once the view lifecycle starts, so the screen fills from state
        // the view model already holds.
        EditMyAIChatDesignViewModel viewModel = getViewModel();
        viewModel.getGoat().observe(getViewLifecycleOwner(), goatObserver);
        viewModel.getChatBgImageUrl().observe(getViewLifecycleOwner(), chatBgObserver);
        viewModel.isSaving().observe(getViewLifecycleOwner(), savingObserver);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), saveResultObserver);
        // This is the only link from a finished upload to the background URL; without it a cropped
        // image would never appear in the preview.
        uploadViewModelLazy.getValue().getUploadResult().observe(getViewLifecycleOwner(), uploadResultObserver);
        return binding.root;
    }

    /**
     * Works like a generated view binding: findChildViewById searches the subtree under root, and
     * a missing id throws NullPointerException naming the resource.
     */
    private static View require(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself stays on the back stack.
        binding = null;
    }
}
