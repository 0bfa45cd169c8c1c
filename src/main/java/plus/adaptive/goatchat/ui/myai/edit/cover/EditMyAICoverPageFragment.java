/*
 * Edits the My AI's cover page: a cover image shown on a card with the avatar, name and nickname,
 * plus header, tags and description fields that are all saved together. EditMyAICoverViewModel
 * holds the My AI, the cover URL, the saving flag and the save result, and ImageUploadViewModel
 * uploads a picked image. A new cover arrives either from the picker, which uploads it directly
 * without cropping, or from the generator dialog. Both routes end in getCoverImageUrl(), whose
 * observer redraws the card. Save reads the current cover URL and the three text fields at tap
 * time and sends them in one NewUserGoat.
 */
package plus.adaptive.goatchat.ui.myai.edit.cover;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.BaseFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.imagegen.GenerateImageDialogFragment;
import app.observers2.ImageUploadViewModel;
import app.observers2.UploadImageCoroutineKt;
import app.text.ClickBinder;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.EditMyAICoverPageBinding;
import editcover.EditMyAICoverViewModel;
import editcover.SaveMyAICoverTask;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;
import plus.adaptive.bridelin.data.model.goat.GoatXTag;
import plus.adaptive.bridelin.data.model.goat.NewUserGoat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.goatchat.core.ui.view.MyAIButton;
import util.ResultUtils;

/**
 * The My AI's cover page: its cover card (cover image, avatar, name, nickname), the header, tags and description
 * shown with it. "Change cover" offers an upload from the picker or a generated image (SelectMyAICoverDialogFragment,
 * routed back through CoverSelectionHandler); saving stores the cover and the texts on the My AI and goes back.
 */
public final class EditMyAICoverPageFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. The observers read it without a null
     * check, so they rely on being tied to the view lifecycle.
     */
    public EditMyAICoverPageBinding binding;

    /**
     * The untyped Lazy is built from CoverViewModelLazy. getViewModel casts its value, so that
     * value must be an EditMyAICoverViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CoverViewModelLazy(this));

    /**
     * Resolved into this fragment's own ViewModelStore through Koin's root scope. Uploads
     * therefore outlive a view recreation but not the fragment.
     */
    public final Lazy<ImageUploadViewModel> uploadViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (ImageUploadViewModel) GetViewModelKt.resolveViewModel(
                    Reflection.getOrCreateKotlinClass(ImageUploadViewModel.class), getViewModelStore(), null,
                    CreationExtras.Empty.INSTANCE, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null));

    /** A picked image is uploaded (uploadResultObserver takes the result); a cancelled picker (null) changes nothing. */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback<Uri>) uri -> {
                if (uri != null) {
                    // Forcing the lazy here creates the upload view model if this is its first
                    // use.
                    ImageUploadViewModel uploadViewModel = uploadViewModelLazy.getValue();
                    // The upload runs in the upload view model's scope, so destroying only the
                    // view does not cancel it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(uploadViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> UploadImageCoroutineKt.uploadImageCoroutine(uploadViewModel, uri, continuation));
                }
            });

    /** An uploaded image becomes the cover shown; an unreadable image or a failed upload leaves the cover as it is. */
    public final EventObserver<Result<String>> uploadResultObserver = new EventObserver<>(result -> {
        String url = (String) ResultUtils.getOrNull(result);
        if (url != null) {
            // Setting the value triggers coverObserver, and it is the value Save sends.
            getViewModel().getCoverImageUrl().setValue(url);
        }
        return Unit.INSTANCE;
    });

    /**
     * The app bar shows the avatar (or the placeholder) and the name (or the create label); the cover card shows the
     * avatar, name and nickname, and the fields the header, the tags (each as #title) and the description.
     */
    public final Observer<UserGoat> goatObserver = goat -> {
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        String name = goat != null ? goat.getName() : null;
        // The card's views live in their own binding, reached through binding.coverPage.
        ActionPanelBinding coverPage = binding.coverPage;
        if (avatarUrl == null || avatarUrl.length() == 0) {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.VISIBLE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.GONE);
        } else {
            binding.ivAppBarGoatAvatarPlaceholder.setVisibility(View.GONE);
            binding.cvIvAppBarGoatAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(binding.ivAppBarGoatAvatar, avatarUrl, R.drawable.bg_image_loading);
            // The app bar and the cover card share the same avatar URL; without one, the card's
            // avatar view keeps whatever it showed before.
            ImageLoader.loadUrl(coverPage.firstImage, avatarUrl, R.drawable.bg_image_loading);
        }
        // The title falls back to the create label. The card's name, set on the next line, is
        // assigned even when null or empty, which clears it.
        binding.tvAppBarTitle.setText(name == null || name.length() == 0 ? getString(R.string.create) : name);
        coverPage.titleText.setText(name);
        ((TextView) coverPage.dividerView).setText("@" + (goat != null ? goat.getNickname() : null));
        binding.edtHeader.setText(goat != null ? goat.getHeaderText() : null);
        List<GoatXTag> tagWrappers = goat != null ? goat.getTagWrappers() : null;
        // Joined with a single space, no prefix or postfix, and no limit (-1). Tags titled ai and
        // chat become "#ai #chat". A null tag list clears the field.
        binding.edtTags.setText(tagWrappers != null ? CollectionsKt.joinToString(tagWrappers, " ", "", "", -1, "...",
                tag -> "#" + tag.getTag().getTitle()) : null);
        binding.edtDescription.setText(goat != null ? goat.getDescription() : null);
    };

    /** No cover (null or empty) shows the placeholder; a cover is loaded from its URL. */
    public final Observer<String> coverObserver = url -> {
        ImageView ivGoatBg = binding.coverPage.secondImage;
        if (url == null || url.length() == 0) {
            ivGoatBg.setImageResource(R.drawable.my_a_i_background_image_placeholder);
        } else {
            ImageLoader.loadImage(ivGoatBg, url, R.drawable.bg_image_loading);
        }
    };

    /** Save is disabled while saving. */
    public final Observer<Boolean> savingObserver = saving -> binding.btnSave.setEnabled(!saving);

    /** A saved cover page goes back; a failure shows its message. */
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
     * Casts the untyped lazy's value; the first call creates the view model.
     */
    public final EditMyAICoverViewModel getViewModel() {
        return (EditMyAICoverViewModel) viewModelLazy.getValue();
    }

    /** Generates cover images from a prompt; the one selected becomes the cover shown. */
    public static void showGenerateCoverDialog(EditMyAICoverPageFragment fragment) {
        // A new dialog is created on each call, with COVER passed as its extra_type.
        GenerateImageDialogFragment dialog = new GenerateImageDialogFragment();
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_type", ImageGenerationType.COVER)));
        // The view model is fetched now and captured, so the selection callback does not go back
        // through the fragment when an image is chosen.
        EditMyAICoverViewModel viewModel = fragment.getViewModel();
        dialog.selectionCallback = url -> viewModel.getCoverImageUrl().setValue(url);
        dialog.show(fragment.getChildFragmentManager(), GenerateImageDialogFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        View view = inflater.inflate(R.layout.fragment_edit_my_a_i_cover_page, container, false);
        // The cover card is bound first, from its own subtree, because the page binding takes it
        // as its last argument. Any missing id in the card throws with its resource name.
        View card = require(view, R.id.i_cover_page);
        ActionPanelBinding coverPage = new ActionPanelBinding((CardView) card,
                (ConstraintLayout) require(card, R.id.cl_footer), (ConstraintLayout) require(card, R.id.cl_name),
                (ConstraintLayout) require(card, R.id.cl_nickname), (CardView) require(card, R.id.cv_iv_goat_avatar),
                (ImageView) require(card, R.id.iv_goat_avatar), (ImageView) require(card, R.id.iv_goat_bg),
                (ImageView) require(card, R.id.iv_status), (LinearLayout) require(card, R.id.ll_msg_cnt),
                (LinearLayout) require(card, R.id.ll_user_cnt), (TextView) require(card, R.id.tv_goat_name),
                (TextView) require(card, R.id.tv_goat_nickname), (TextView) require(card, R.id.tv_msg_cnt));
        // The page's own views are looked up the same way; the first missing id aborts view
        // creation.
        binding = new EditMyAICoverPageBinding((ConstraintLayout) view,
                (MyAIButton) require(view, R.id.btn_save),
                (GCPrimaryButton) require(view, R.id.btn_change_cover),
                (CardView) require(view, R.id.cv_iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar),
                (ImageView) require(view, R.id.iv_app_bar_goat_avatar_placeholder),
                (ImageView) require(view, R.id.iv_btn_go_back),
                (TextView) require(view, R.id.tv_app_bar_title),
                (GCEditText) require(view, R.id.edt_header),
                (GCEditText) require(view, R.id.edt_tags),
                (GCEditText) require(view, R.id.edt_description),
                coverPage);
        ClickBinder.bind(binding.ivBtnGoBack, () -> {
            FragmentKt.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        ClickBinder.bind(binding.btnChangeCover, () -> {
            // A new dialog is created on each tap, and its listener is set before show so the
            // choice comes back to this fragment.
            SelectMyAICoverDialogFragment dialog = new SelectMyAICoverDialogFragment();
            dialog.listener = new CoverSelectionHandler(this);
            dialog.show(getChildFragmentManager(), SelectMyAICoverDialogFragment.class.getSimpleName());
            return Unit.INSTANCE;
        });
        // The cover shown and the texts typed are saved; the tags are the words of the tags field without their '#'.
        ClickBinder.bind(binding.btnSave, () -> {
            // The field is split on runs of whitespace or commas. For example, "#ai, ##chat bots"
            // gives #ai, ##chat and bots, which become ai, chat and bots once leading '#' are
            // stripped. A leading space produces an empty first word and a lone "#" strips to
            // empty; both are skipped, so an empty field saves an empty list, not null.
            List<String> tags = new ArrayList<>();
            for (String word : binding.edtTags.getText().split("[\\s,]+")) {
                // ^#+ removes only the leading hashes, so a '#' inside a word stays.
                String tag = word.replaceFirst("^#+", "");
                if (!tag.isEmpty()) {
                    tags.add(tag);
                }
            }
            EditMyAICoverViewModel viewModel = getViewModel();
            // Description, header, cover URL and tags are filled; the remaining NewUserGoat
            // arguments are null.
            NewUserGoat goat = new NewUserGoat(null, null, binding.edtDescription.getText(), null, null, null,
                    binding.edtHeader.getText(), null, null, null, viewModel.getCoverImageUrl().getValue(), null, null,
                    null, tags, null, null);
            // The save runs in the cover view model's scope. The screen learns its progress and
            // outcome only through the saving and save-result observers below.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SaveMyAICoverTask(viewModel, goat).run(continuation));
            return Unit.INSTANCE;
        });
        // Observers are attached last, after both bindings exist, because each of them writes into
        // binding.
        EditMyAICoverViewModel viewModel = getViewModel();
        viewModel.getGoat().observe(getViewLifecycleOwner(), goatObserver);
        viewModel.getCoverImageUrl().observe(getViewLifecycleOwner(), coverObserver);
        viewModel.getSaving().observe(getViewLifecycleOwner(), savingObserver);
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), saveResultObserver);
        uploadViewModelLazy.getValue().getUploadResult().observe(getViewLifecycleOwner(), uploadResultObserver);
        return binding.root;
    }

    /**
     * findChildViewById searches the subtree under root, and a missing id throws
     * NullPointerException naming the resource.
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
        // stays on the back stack.
        binding = null;
    }
}
