/*
 * Runs a dialog where the user types a description, requests generated images and picks one,
 * reporting the chosen URL through selectionCallback and closing. Arguments give the image type,
 * which is pushed into a shared view model whose LiveData fields drive the UI: the type sets the
 * texts and cell shapes, the URL list feeds the grid, the loading flag toggles placeholders, and
 * errors open error dialogs. The grid chains a placeholder adapter before the results adapter.
 * Tapping a result opens a preview dialog that reports back through the same select path.
 * Observers are built once in the constructor and attached again on each new view.
 */
package app.imagegen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DialogFragmentGenerateImageBinding;
import app.dialogs.KeyboardAwareDialogFragment;
import app.error.dialog.GenericErrorDialogFragment;
import app.events.EventObserver;
import app.network.ApiException;
import app.text.ClickBinder;

import kotlin.jvm.functions.Function1;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;
import plus.adaptive.bridelin.data.model.image.ImageGenerationType;

import kotlin.collections.EmptyList;

public final class GenerateImageDialogFragment extends KeyboardAwareDialogFragment {

    /**
     * Non-null only between the end of a successful onCreateView and onDestroyView; the click
     * actions and observers dereference it, so they must not run outside that window.
     */
    public DialogFragmentGenerateImageBinding binding;

    /**
     * Optional receiver of the chosen URL; when it is null a selection still dismisses the dialog,
     * but the URL goes nowhere.
     */
    public ImageSelectionCallback selectionCallback;

    /**
     * Created on the first getViewModel call, under a lock, through ViewModelFactoryLambda with
     * this fragment as the store owner.
     */
    public final kotlin.Lazy viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelFactoryLambda(this));

    /**
     * Lives as long as the fragment, not the view, so its URL list and type survive a view being
     * recreated.
     */
    public final GeneratedImageAdapter generatedImagesAdapter;

    public final LoadStateAdapter loadStateAdapter;

    public final Observer<ImageGenerationType> typeObserver;

    public final Observer<List<String>> imagesObserver;

    public final Observer<Boolean> loadingObserver;

    public final EventObserver<Throwable> errorObserver;

    public interface ImageSelectionCallback {
        void onImageSelected(String url);
    }

    /**
     * Builds the adapters and observers once per fragment instance, so onCreateView can register
     * the same objects each time a view is created.
     */
    public GenerateImageDialogFragment() {
        final GeneratedImageAdapter adapter = new GeneratedImageAdapter();
        adapter.itemClickListener = new GeneratedImageAdapter.GeneratedImageListener() {
            @Override
            public final void onImageClick(String url) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                // The preview is fed from the view model's list, not the adapter's copy; if no
                // list is set it counts as empty and the tap does nothing.
                List<String> imageUrls = fragment.getViewModel().imageUrlsLiveData.getValue();
                if (imageUrls == null) {
                    imageUrls = kotlin.collections.EmptyList.INSTANCE;
                }
                if (imageUrls.isEmpty()) {
                    return;
                }
                // With no type set yet the preview falls back to COVER, the same default the view
                // model starts with.
                ImageGenerationType type = fragment.getViewModel().imageTypeLiveData.getValue();
                if (type == null) {
                    type = ImageGenerationType.COVER;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "mViewModel.typeLiveData.\u2026ImageGenerationType.COVER");
                // The tapped URL picks the preview's start page: with [a, b, c] a tap on b gives
                // 1, and a URL not in the list gives -1, which becomes 0.
                Integer indexOf = imageUrls.indexOf(url);
                if (!(indexOf.intValue() != -1)) {
                    indexOf = null;
                }
                int initialIndex = indexOf != null ? indexOf.intValue() : 0;
                PreviewImageDialogFragment dialog = new PreviewImageDialogFragment();
                // The preview dialog reads the list, type and start index under these three keys,
                // so the names must match what it expects.
                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extra_images", imageUrls), new kotlin.Pair<>("extra_type", type), new kotlin.Pair<>("extra_start_index", Integer.valueOf(initialIndex))));
                // A selection made inside the preview goes through onSelectClick, just like the
                // Select button on a grid cell.
                dialog.callback = this::onSelectClick;
                dialog.show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewImageDialogFragment.class).getSimpleName());
            }

            @Override
            public final void onSelectClick(String url) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                ImageSelectionCallback imageSelectionCallback = fragment.selectionCallback;
                if (imageSelectionCallback != null) {
                    imageSelectionCallback.onImageSelected(url);
                }
                // Dismisses after the callback, so the receiver gets the URL while the dialog is
                // still attached.
                fragment.dismiss();
            }
        };
        this.generatedImagesAdapter = adapter;
        this.loadStateAdapter = new LoadStateAdapter();
        // COVER and BACKGROUND have their own title and loading hint, any other type the generic ones; each
        // adapter is refreshed only when its type actually changes.
        this.typeObserver = type -> {
            // Chooses the header text from the type.
            int titleId = type == ImageGenerationType.COVER ? R.string.generate_cover_image
                    : type == ImageGenerationType.BACKGROUND ? R.string.generate_background_image : R.string.generate_image;
            // Chooses the loading hint from the type, with the same three-way split as the header.
            int hintId = type == ImageGenerationType.COVER ? R.string.hint_generating_cover_image
                    : type == ImageGenerationType.BACKGROUND ? R.string.hint_generating_background_image : R.string.hint_generating_image;
            // Touches binding, so this observer must only fire while the view exists, which the
            // view lifecycle registration in onCreateView ensures.
            this.binding.tvHeader.setText(getString(titleId));
            this.binding.tvLoading.setText(getString(hintId));
            if (this.generatedImagesAdapter.imageType != type) {
                this.generatedImagesAdapter.imageType = type;
                this.generatedImagesAdapter.notifyDataSetChanged();
            }
            if (this.loadStateAdapter.imageType != type) {
                this.loadStateAdapter.imageType = type;
                this.loadStateAdapter.notifyDataSetChanged();
            }
        };
        // Updates the grid in place by diffing against the adapter's own list.
        this.imagesObserver = images -> {
            ArrayList oldItems = this.generatedImagesAdapter.imageUrls;
            // The diff runs synchronously and reads oldItems, which is the adapter's own list, so
            // it has to finish before that list is cleared; clearing first would diff against an
            // empty list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GeneratedImageAdapter.GeneratedImageDiffCallback(oldItems, images));
            // Replaces the contents of the adapter's list rather than the list itself, because the
            // adapter keeps a final reference to it.
            oldItems.clear();
            oldItems.addAll(images);
            // Dispatches after the list holds the new items, so the adapter's item count already
            // matches the change events.
            diffResult.dispatchUpdatesTo(this.generatedImagesAdapter);
        };
        // While loading, generating again is disabled, the hint shows and the four placeholder cells lead the
        // grid; they are inserted or removed only when the flag actually flips.
        this.loadingObserver = loading -> {
            // The flag is a Boolean from LiveData and is unboxed here; the view model starts it at
            // false, so it is never null at first delivery.
            this.binding.btnGenerate.setEnabled(!loading);
            this.binding.tvLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (this.loadStateAdapter.isLoading != loading) {
                this.loadStateAdapter.isLoading = loading;
                if (loading) {
                    // The range of 4 must match the count LoadStateAdapter reports while loading,
                    // or RecyclerView's item bookkeeping falls out of step.
                    this.loadStateAdapter.notifyItemRangeInserted(0, 4);
                } else {
                    this.loadStateAdapter.notifyItemRangeRemoved(0, 4);
                }
            }
        };
        // Turns errors from the view model into dialogs: moderation failures get their own title
        // and subtitle, and any other error shows its message.
        final class ErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Throwable e = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                boolean isApiException = e instanceof ApiException;
                // Plain Fragment reference used for strings and the child fragment manager.
                androidx.fragment.app.Fragment fragment = GenerateImageDialogFragment.this;
                Integer code;
                // 101010 marks a prompt rejected by text moderation
                if (isApiException && (code = ((ApiException) e).code) != null && code.intValue() == 101010) {
                    (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(fragment.getString(R.string.g_c_error_v2_my_a_i_text_moderation_failed_title),
                                    fragment.getString(R.string.g_c_error_v2_my_a_i_text_moderation_failed_subtitle),
                                    null, 4)).show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                } else {
                    // A throwable with no message gets the generic unknown error text, so the
                    // dialog never shows an empty body.
                    String message = e.getMessage();
                    if (message == null) {
                        message = fragment.getString(R.string.notif_unknown_error);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notif_unknown_error)");
                    }
                    (GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 5)).show(fragment.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GenericErrorDialogFragment.class).getSimpleName());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Wraps the handler so it can observe the LiveData of Event values that the view model
        // exposes.
        this.errorObserver = new EventObserver<>(new ErrorHandler());
    }

    /**
     * Calling this first creates the view model through the lazy delegate; later calls return the
     * same instance.
     */
    public final GenerateImageViewModel getViewModel() {
        return (GenerateImageViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog theme must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog);
        setCancelable(true);
        ImageGenerationType imageGenerationType = null;
        // API 33 adds a typed getSerializable; older releases use the untyped call with an
        // instanceof check, so a value of the wrong class counts as missing.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                imageGenerationType = arguments.getSerializable("extra_type", ImageGenerationType.class);
            }
        } else {
            Bundle arguments = getArguments();
            Serializable serializable;
            if (arguments != null) {
                serializable = arguments.getSerializable("extra_type");
            } else {
                serializable = null;
            }
            if (serializable instanceof ImageGenerationType) {
                imageGenerationType = (ImageGenerationType) serializable;
            }
        }
        // Without a valid type the dialog closes at once, and the view model keeps whatever type
        // it already had.
        if (imageGenerationType == null) {
            dismiss();
        } else {
            getViewModel().setImageType(imageGenerationType);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching; the dialog attaches the returned root itself.
        View view = inflater.inflate(R.layout.dialog_fragment_generate_image, viewGroup, false);
        // i always holds the id looked up last, so when a lookup fails the exception can name the
        // missing view.
        int i = R.id.btn_generate;
        GCPrimaryButton gCPrimaryButton = (GCPrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_generate);
        if (gCPrimaryButton != null) {
            i = R.id.cl_app_bar;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_app_bar);
            if (constraintLayout != null) {
                i = R.id.et_image_desc;
                GCEditText gCEditText = (GCEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_image_desc);
                if (gCEditText != null) {
                    i = R.id.iv_btn_close;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_btn_close);
                    if (imageView != null) {
                        i = R.id.nested_scroll_view;
                        NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
                        if (nestedScrollView != null) {
                            i = R.id.rv_images;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_images);
                            if (recyclerView != null) {
                                i = R.id.tv_header;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_header);
                                if (textView != null) {
                                    i = R.id.tv_loading;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_loading);
                                    if (textView2 != null) {
                                        // The binding is stored before any listener is wired,
                                        // because both click actions read it back from the field.
                                        this.binding = new DialogFragmentGenerateImageBinding((ConstraintLayout) view, gCPrimaryButton, constraintLayout, gCEditText, imageView, nestedScrollView, recyclerView, textView, textView2);
                                        final class CloseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                                            CloseAction() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                GenerateImageDialogFragment.this.dismiss();
                                                return kotlin.Unit.INSTANCE;
                                            }
                                        }
                                        // The close icon only dismisses; nothing is reported to
                                        // selectionCallback.
                                        ClickBinder.bindOnClick(imageView, new CloseAction());
                                        DialogFragmentGenerateImageBinding dialogBinding = this.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(dialogBinding);
                                        GCPrimaryButton btnGenerate = (GCPrimaryButton) dialogBinding.btnGenerate;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnGenerate, "binding.btnGenerate");
                                        // Validates the prompt and starts generation.
                                        final class GenerateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                                            GenerateAction() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                GenerateImageDialogFragment fragment = GenerateImageDialogFragment.this;
                                                DialogFragmentGenerateImageBinding currentBinding = fragment.binding;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
                                                String text = ((GCEditText) currentBinding.etImageDesc).getText();
                                                // Only a zero-length prompt is rejected, so a prompt
                                                // of only spaces is still sent.
                                                if (text.length() == 0) {
                                                    DialogFragmentGenerateImageBinding errorBinding = fragment.binding;
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBinding);
                                                    ((GCEditText) errorBinding.etImageDesc)
                                                            .showError(fragment.getString(R.string.err_fill_in_this_field));
                                                } else {
                                                    // The view model is passed in, so results, loading
                                                    // and errors flow back through the LiveData observed
                                                    // below.
                                                    GenerateImagesCoroutineKt.generateImages(fragment.getViewModel(), text);
                                                }
                                                return kotlin.Unit.INSTANCE;
                                            }
                                        }
                                        ClickBinder.bindOnClick(btnGenerate, new GenerateAction());
                                        DialogFragmentGenerateImageBinding dialogBinding2 = this.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(dialogBinding2);
                                        RecyclerView rvImages = (RecyclerView) dialogBinding2.rvImages;
                                        rvImages.getContext();
                                        // Two columns, so the four loading placeholders fill two
                                        // full rows.
                                        rvImages.setLayoutManager(new GridLayoutManager(rvImages.getContext(), 2));
                                        // Order sets position: placeholders come first, then
                                        // results, and each adapter sees its own positions counted
                                        // from zero.
                                        RecyclerView.Adapter[] adapters = {this.loadStateAdapter, this.generatedImagesAdapter};
                                        rvImages.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
                                        // Tied to the view lifecycle, so the observers detach in
                                        // onDestroyView, before binding is set to null.
                                        getViewModel().imageTypeLiveData.observe(getViewLifecycleOwner(), this.typeObserver);
                                        getViewModel().imageUrlsLiveData.observe(getViewLifecycleOwner(), this.imagesObserver);
                                        getViewModel().isLoadingLiveData.observe(getViewLifecycleOwner(), this.loadingObserver);
                                        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), this.errorObserver);
                                        DialogFragmentGenerateImageBinding dialogBinding3 = this.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(dialogBinding3);
                                        ConstraintLayout constraintLayout2 = dialogBinding3.root;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                        return constraintLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DialogFragmentGenerateImageBinding dialogBinding = this.binding;
        // Fails fast if the view was torn down without ever being bound.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialogBinding);
        ((RecyclerView) dialogBinding.rvImages).setAdapter(null);
        this.binding = null;
    }
}
